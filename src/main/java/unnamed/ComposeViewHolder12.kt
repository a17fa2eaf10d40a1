package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A chat row holder whose click goes to the row listener by position (CallbackAction). */
class ComposeViewHolder12(view: View, @JvmField val listener: ChatActionHandler) : RecyclerView.ViewHolder(view)
