/*
 * When a bottom sheet dialog is shown, stretches its sheet view to full parent height, opens it
 * fully expanded and attaches a BottomSheetExpandCallback to its behavior.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
            // The cast throws ClassCastException if this listener is set on any other dialog type.
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            // If the dialog has no design_bottom_sheet view, nothing is changed.
            bottomSheet?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val expandCallback = BottomSheetExpandCallback(behavior)
                behavior.addBottomSheetCallback(expandCallback)
            }
    }
}
