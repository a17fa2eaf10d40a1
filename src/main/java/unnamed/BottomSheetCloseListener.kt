package unnamed

import android.view.View

class BottomSheetCloseListener(
    val bottomSheet: CloseConversationBottomSheet,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; every click dismisses bottomSheet.
     */
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
    }
}
