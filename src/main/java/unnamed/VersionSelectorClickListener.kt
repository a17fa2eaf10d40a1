/*
 * Forwards every click on the view to the owning fragment's m().
 */
package unnamed

import android.view.View

class VersionSelectorClickListener(val owner: VersionSelectorDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.m()
    }
}
