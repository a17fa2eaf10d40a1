/*
 * Forwards each click on the view to the owning ChatFragment's onBack.
 */
package unnamed

import android.view.View

class BackClickListener(private val owner: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onBack()
    }

}
