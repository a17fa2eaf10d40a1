/*
 * Shows cancel reasons as a list in a bottom sheet. onCreateView builds a ReasonsAdapter over the
 * reasons and the sheet's clickListener. Each row's click listener is built from the adapter's
 * ItemClickHandler, which wraps that clickListener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the given reasons. Picking one reports it to onItemClick and then closes the sheet. A sheet
 * that the fragment manager recreates (a rotation, a restore) has neither, so it closes.
 */
class ReasonsBottomSheet(
    val reasons: List<CancelReasonUiItem> = emptyList(),
    private val onItemClick: QueueReasonHandler? = null,
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bottom sheet dialog theme
        setStyle(DialogFragment.STYLE_NORMAL, 2132017461)
        // Only a missing handler closes the sheet; an empty reasons list with a handler still
        // shows an empty sheet.
        if (onItemClick == null) dismiss()
    }

    /**
     * A property, so the adapter gets this same listener. The handler runs before dismiss starts
     * closing the sheet.
     */
    val clickListener = ItemClickListener2 { item ->
        onItemClick?.invoke(item)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate(inflater) has no parent, so the root gets no layout params from a container.
        val binding = ReasonsSheetBinding.inflate(inflater)
        binding.reasonsRecycler.adapter = ReasonsAdapter(reasons, clickListener)
        return binding.root
    }

    /**
     * The row layout's root must be a TextView, or the cast throws.
     */
    class ReasonsViewHolder(itemView: View, onItemClick: ItemClickHandler) : RecyclerView.ViewHolder(itemView) {
        val textHolder: TextViewHolder = TextViewHolder(itemView as TextView).apply {
            itemView.setOnClickListener(BindingClickListener(onItemClick, this@ReasonsViewHolder, itemView))
        }
    }

    class ReasonsAdapter(reasons: List<CancelReasonUiItem>, onItemClicked: ItemClickListener2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A copy, so later changes to the caller's list don't reach the adapter.
         */
        val items = reasons.toMutableList()
        val clickDispatcher = ItemClickHandler(onItemClicked, this)

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every holder comes from onCreateViewHolder, so this cast holds for the adapter's
            // single view type.
            val vh = holder as ReasonsViewHolder
            val item = items[position]
            vh.textHolder.textView.text = item.title
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies layout params.
            return ReasonsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_reasons_item, parent, false), clickDispatcher)
        }
    }
}
