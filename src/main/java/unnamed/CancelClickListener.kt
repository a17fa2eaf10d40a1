/*
 * Routes every click on the view it is attached to into the owner's cancel call.
 */
package unnamed

import android.view.View

class CancelClickListener(
    private val owner: Fg2
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.cancel()
    }
}
