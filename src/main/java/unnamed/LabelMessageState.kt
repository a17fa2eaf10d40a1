package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A chat row that shows a state line: its text, and the icon drawn before it (null for none).
 */
interface LabelMessageState : ChatMessageState {
    val label: UiText
    val style: Int?
}

/** The holder of a state line row; its item view's context resolves the label. */
class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view)
