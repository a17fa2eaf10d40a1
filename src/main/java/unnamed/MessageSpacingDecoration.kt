package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds agentTextTop above each text row from the care staff (view type 3; the patient's own text
 * rows are type 2), on top of the spacing ItemSpacingDecoration gives every row.
 */
class MessageSpacingDecoration(private val agentTextTop: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        if (adapter.getItemViewType(position) == 3) {
            outRect.top += agentTextTop
        }
    }
}
