/*
 * On a dialog button click, builds a fresh content view from the owner with createView(false),
 * sets it on the owner's dialog when one exists, and then delivers callbacks if the owner holds a
 * callbacks fragment; the dialog and button index passed in are not read.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View

class DialogClickListener(val owner: DialogFragmentHost) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        val owner = this.owner
        val createView: View = owner.createView(false)
        val dialog: Dialog? = owner.dialog
        dialog?.setContentView(createView)
        val fragment: Fragment? = owner.callbacks
        if (fragment != null) {
            owner.deliverCallbacks(fragment)
        }
    }
}
