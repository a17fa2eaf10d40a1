package unnamed

import android.view.View

/**
 * The user's own video as the call widget sees it: enabled with the view that shows it, or off.
 */
sealed class UserVideoState {
    data class Enabled(val view: View) : UserVideoState()

    data object Disabled : UserVideoState()
}
