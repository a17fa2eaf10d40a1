/*
 * When the observed view's bottom edge moves up, it scrolls the RecyclerView by the shrink amount
 * plus the fragment root's measured height. For example, a bottom moving from 1800 to 1200 scrolls
 * by 600 plus that height.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollOnLayoutChangeListener(
    private val recyclerView: RecyclerView,
    val view: ChatFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (bottom < oldBottom) {
            recyclerView.scrollBy(0, view.bindings.root.measuredHeight + (oldBottom - bottom))
        }
    }
}
