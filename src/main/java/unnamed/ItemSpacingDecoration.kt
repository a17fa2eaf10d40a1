/*
 * Sets vertical spacing between RecyclerView items, treating each run of consecutive items with
 * one view type as a section: a section's first item gets the section top spacing, its last the
 * section bottom spacing, the list's final item its own bottom spacing, and no horizontal offset
 * is added.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val sectionBottomSpacing: Int,
    private val sectionTopSpacing: Int,
    private val defaultSpacing: Int,
    private val lastItemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildLayoutPosition(view)
        val adapter = parent.adapter ?: return

        // Skips positions at or beyond itemCount, so the view-type lookups below stay in range.
        if (itemPosition >= adapter.itemCount) {
            return
        }

        // First item of a run of items sharing the same view type
        val isTop = itemPosition != 0 &&
                parent.adapter?.getItemViewType(itemPosition) !=
                parent.adapter?.getItemViewType(itemPosition - 1)

        // Last item of a run of items sharing the same view type
        val isBottom = parent.adapter?.itemCount == itemPosition + 1 ||
                parent.adapter?.getItemViewType(itemPosition) !=
                parent.adapter?.getItemViewType(itemPosition + 1)

        val isLastItem = itemPosition == parent.adapter!!.itemCount - 1

        // The list's last item wins over a section end: with view types A, A, B at position 2,
        // bottom is lastItemSpacing, not sectionBottomSpacing.
        val bottom = if (isLastItem) lastItemSpacing else if (isBottom) sectionBottomSpacing else defaultSpacing
        outRect.set(
            0,
            if (isTop) sectionTopSpacing else defaultSpacing,
            0,
            bottom
        )
    }
}
