package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Expands the bottom sheet as soon as the user starts dragging it.
 */
internal class BottomSheetExpandCallback(private val behaviour: BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Any drag, in either direction, ends with the sheet expanded, so dragging can never
        // collapse or hide it.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            this.behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
