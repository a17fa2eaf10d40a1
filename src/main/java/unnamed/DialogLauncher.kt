/*
 * Shows an info dialog for a fragment. Request code 0 hands the data to the host activity, and any
 * other code adds a CommonInfoDialog to the fragment's child fragment manager.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

object DialogLauncher {
    /**
     * The activity side of request code 0: the activity shows the dialog itself.
     */
    interface InternalLegacyActivity {
        fun showInfoDialog(data: CommonDialogData, dialogId: Int)
    }

    fun show(fragment: Fragment, data: CommonDialogData, requestCode: Int) {
        when (requestCode) {
            // Throws ClassCastException if the host activity does not implement
            // InternalLegacyActivity.
            0 -> (fragment.requireActivity() as InternalLegacyActivity).showInfoDialog(data, requestCode)
            else -> {
                val dialogFragment = CommonInfoDialog().apply {
                    arguments = bundleOf(
                        "dialogData" to data,
                        "argDialogId" to requestCode
                    )
                }
                // allowStateLoss lets the add go through after state is saved, but the dialog may
                // then be missing after a restore.
                fragment.childFragmentManager.commit(allowStateLoss = true) {
                    add(dialogFragment, "InfoDialog")
                }
            }
        }
    }
}
