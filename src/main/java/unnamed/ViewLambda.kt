package unnamed

import androidx.recyclerview.widget.RecyclerView
import java.time.ZonedDateTime
import androidx.compose.runtime.MutableState

/**
 * Single-argument lambda with two variants.
 *
 * @property arity variant: 0 restores a saved state, any other value handles a timestamp click
 */
class ViewLambda(
    private val arity: Int,
    private val target: Any
) : ArityLambda(1), Function1<Any, Any> {
    /**
     * Variant 0: p1 must be a MutableState that is also a PolicyStateRecord, or the cast or
     * require throws. A null value restores to null without calling the saver, and the new state
     * keeps the old policy. Otherwise p1 must be a ZonedDateTime: the click job is launched, then
     * h0 gets the current adapter position, skipped when there is no RecyclerView.
     */
    override fun invoke(p1: Any): Any {
        return when (arity) {
            0 -> {
                val variable = p1 as MutableState<*>
                require(variable is PolicyStateRecord)
                val restored = if (variable.value != null) {
                    (target as ValueSaver).restore(variable.value!!)
                } else {
                    null
                }
                mutableStateOf(restored, variable.policy as MutationPolicy<Any?>)
            }
            else -> {
                val cvh = target as ComposeViewHolder3
                val chatVM = cvh.listener.viewModel as ChatViewModel
                val time = p1 as ZonedDateTime
                chatVM.viewModelScope.launch(block = TimestampClickJob(chatVM, time, null))
                val position = cvh.bindingAdapterPosition
                val recyclerView: RecyclerView? = cvh.listener.recyclerView
                recyclerView?.h0(position)
                Unit
            }
        }
    }
}
