/*
 * Saves a MutableState by saving its current value with the wrapped saver and wrapping the result
 * in a new mutable state that keeps the original mutation policy.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class SaveableStateSaver(@JvmField val saver: Saver<Any?, Any>) : (SaverScope, Any?) -> MutableState<Any?>? {
    override fun invoke(scope: SaverScope, value: Any?): MutableState<Any?>? {
        // Anything that is not a MutableState fails this cast with a ClassCastException.
        val state = value as MutableState<*>
        require(state is SnapshotMutableState<*>) {
            "If you use a custom MutableState implementation you have to write a custom Saver " +
                "and pass it as a saver param to rememberSaveable()"
        }
        val savedValue = with(saver) { scope.save(state.value) }
        // A null save result yields null, so nothing is stored for this state.
        return if (savedValue != null) {
            mutableStateOf(savedValue, state.policy as SnapshotMutationPolicy<Any?>)
        } else {
            null
        }
    }
}
