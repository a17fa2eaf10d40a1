package unnamed

import android.view.View

/**
 * The remote party's stream as this device subscribes to it: [Connected] with its view,
 * [Disconnected], or [Failed] with the video SDK's message.
 */
sealed class SubscriberState {
    data class Connected(val view: View) : SubscriberState()

    data object Disconnected : SubscriberState()

    data class Failed(val message: String?) : SubscriberState()
}
