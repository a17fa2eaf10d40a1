package unnamed

import android.view.View

/**
 * Whether this device shows its own camera in the call: [Idle] without, [Active] with the preview
 * view of the local video.
 */
sealed class CallKind {
    data object Idle : CallKind()

    data class Active(val userVideo: View) : CallKind()
}
