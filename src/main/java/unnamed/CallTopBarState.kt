package unnamed

import android.net.Uri

/**
 * The call bar over the first chat (callTopBarComposable): the conversation's staff member and
 * which buttons the bar offers. While busy, the bar hides its buttons and takes no clicks.
 */
data class CallTopBarState(
    val topBar: TopBar = TopBar(),
    val isBusy: Boolean = false,
) {
    data class TopBar(
        // Nothing in the chat offers an escalation yet, so the alert button stays hidden
        val alertAvailable: Boolean = false,
        // The SDK's config says whether the patient may start a call
        val videoCallAvailable: Boolean = false,
        val participantName: String? = null,
        val participantPhotoUri: Uri? = null,
        // While the conversation waits in a queue, the patient may cancel it
        val cancelAvailable: Boolean = false,
    )
}
