package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits downstream, for each preferences snapshot, the value stored under [category];
 * a missing value is emitted as false.
 */
class ViewedCategoryCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val category: Preferences.Key<Boolean>
) : FlowCollector<T> {

    /**
     * Every upstream value must be a Preferences, or this cast throws ClassCastException.
     */
    override suspend fun emit(value: T) =
        downstream.emit((value as Preferences).get(category) ?: false)
}
