package unnamed

import android.view.View

class BottomSheetCloseListener(
    val bottomSheet: CloseConversationBottomSheet,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; every click calls bottomSheet.k().
     */
    override fun onClick(v: View?) {
        bottomSheet.k()
    }
}
