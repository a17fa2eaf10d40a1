/*
 * Turns a clicked chat link into a view-model navigation command. A navigation.app URL ending in
 * the faq segment opens the FAQ, and any other URL is opened as-is.
 */
package unnamed

import android.net.Uri
import unnamed.MainViewModel.NavigationCommand as Event

class ChatLinkClickHandler(
    private val viewModel: MainViewModel,
    private val linkRequest: ChatEvent.OnUrlClicked
) {
    fun handle() {
        // Action-button links skip URL parsing and open in the web view with their conversation.
        when (linkRequest.origin) {
            is ChatLink.ActionButtonLink -> viewModel.navigate(Event.NavigateToWebView(linkRequest.url, linkRequest.origin.conversationId))
            else -> {
                val uri = Uri.parse(linkRequest.url)

                val event = if (uri.host == "navigation.app" && uri.pathSegments.lastOrNull() == "faq")
                    Event.NavigateToFAQ
                else
                    null

                // A null event means no in-app route matched, so the original URL string, not the
                // parsed Uri, is passed on.
                if (event == null)
                    viewModel.navigate(Event.OpenUrl(linkRequest.url))
                else
                    viewModel.navigate(event)
            }
        }
    }
}
