/*
 * Forwards a dialog cancel event to the fragment's cancel method and ignores the dialog argument.
 */
package unnamed

import android.content.DialogInterface

class DialogCancelListener(@JvmField val dialogFragment: CanvasDialogFragment) : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface?) {
    dialogFragment.cancel()
  }
}
