/*
 * Click listener that calls the bottom sheet's k method on every click.
 */
package unnamed

import android.view.View

class BottomSheetClickListener(
    val bottomSheet: BottomSheetFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomSheet.k()
    }
}
