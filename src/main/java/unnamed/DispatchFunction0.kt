package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A click of a chat row, bound to its holder; kind picks the row. Kind 5 is the image of an
 * upload row (ViewHolderAdapter), opened as any message click is; any other kind is the retry of
 * a text box row (SearchHandler), which sends the failed message again. The position is read at
 * click time.
 */
class DispatchFunction0(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            5 -> {
                val uploadHolder = holder as ViewHolderAdapter
                uploadHolder.listener.onMessageClicked(uploadHolder.bindingAdapterPosition)
            }

            else -> {
                val textHolder = holder as SearchHandler
                textHolder.listener.resendMessage(textHolder.bindingAdapterPosition)
            }
        }
    }
}
