package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A click on a row of the reasons sheet: hands the row's reason to onItemClicked. A click on a
 * row that is no longer bound, at RecyclerView.NO_POSITION, picks nothing.
 */
class ItemClickHandler(
    private val onItemClicked: ItemClickListener2,
    private val adapter: ReasonsBottomSheet.ReasonsAdapter,
) : (Int, View) -> Unit {
    override fun invoke(position: Int, view: View) {
        if (position != RecyclerView.NO_POSITION) {
            onItemClicked.onItemClick(adapter.items[position])
        }
    }
}
