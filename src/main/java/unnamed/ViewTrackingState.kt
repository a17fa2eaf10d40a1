package unnamed

import android.view.View

/**
 * Sealed, so a when over Disabled and Enabled needs no else branch.
 */
sealed class ViewTrackingState {
    /**
     * Disabled tracking state.
     */
    data object Disabled : ViewTrackingState()

    /**
     * Enabled tracking state, this tracking state contains the view being tracked.
     *
     * @property view The view being tracked.
     */
    data class Enabled(val view: View) : ViewTrackingState()
}
