package unnamed

import androidx.compose.runtime.MutableState

/**
 * Function that takes an ID String and removes it out of the filtered ids contained within the
 * associated [stateFlow].
 *
 * @param stateFlow Reference to the state that contains the current collection of filter IDs.
 */
private class PatientIdRemover(private val stateFlow: MutableState<SelectedIds>): (String) -> Unit {
    override fun invoke(id: String) {
        // Works on a fresh mutable copy so the set held in state is never changed in place.
        // Removing an absent id still assigns a new value with the same contents.
        val newIds = stateFlow.value.ids.toMutableSet()
        newIds.remove(id)
        stateFlow.value = SelectedIds(newIds)
    }
}
