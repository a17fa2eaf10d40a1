package unnamed

import android.net.Uri
import unnamed.MainViewModel.Event

class ChatLinkClickHandler(
    private val viewModel: MainViewModel,
    private val linkRequest: ChatEvent.OnUrlClicked
) {
    fun handle() {
        // Action-button links skip URL parsing and carry their action id.
        when (linkRequest.origin) {
            is LinkOrigin.ActionButtonLink -> viewModel.handle(Event.ExternalLink(linkRequest.url, linkRequest.origin.actionId))
            else -> {
                val uri = Uri.parse(linkRequest.url)

                // Only host navigation.app with a last path segment of faq maps to Faq. Every
                // other URL, including one with no host, is forwarded raw.
                val event = if (uri.host == "navigation.app" && uri.pathSegments.lastOrNull() == "faq")
                    Event.Faq
                else
                    null

                if (event == null)
                    viewModel.handle(Event.Url(linkRequest.url))
                else
                    viewModel.handle(event)
            }
        }
    }
}
