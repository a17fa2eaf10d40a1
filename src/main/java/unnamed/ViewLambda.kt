package unnamed

import androidx.recyclerview.widget.RecyclerView
import java.time.ZonedDateTime
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Single-argument lambda with two variants.
 *
 * @property variant 0 restores a saved state, any other value handles a timestamp click
 */
class ViewLambda(
    private val variant: Int,
    private val target: Any
) : ArityLambda(1), Function1<Any?, Any?> {
    /**
     * Variant 0: p1 must be a MutableState that is also a SnapshotMutableState, or the cast or
     * require throws. A null value restores to null without calling the saver, and the new state
     * keeps the old policy. Otherwise p1 must be a ZonedDateTime: the click job is launched, then
     * the list scrolls to the current adapter position, skipped when there is no RecyclerView.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val variable = p1 as MutableState<*>
                require(variable is SnapshotMutableState<*>)
                val restored = if (variable.value != null) {
                    (target as Saver<Any?, Any>).restore(variable.value!!)
                } else {
                    null
                }
                mutableStateOf(restored, variable.policy as SnapshotMutationPolicy<Any?>)
            }
            else -> {
                val cvh = target as ComposeViewHolder3
                val chatVM = cvh.listener.core
                val time = p1 as ZonedDateTime
                chatVM.viewModelScope.launch { ChatViewModelTimestampJob(chatVM, time).invoke() }
                val position = cvh.bindingAdapterPosition
                val recyclerView: RecyclerView? = cvh.listener.recyclerView
                recyclerView?.scrollToPosition(position)
                Unit
            }
        }
    }
}
