package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream preferences snapshot to whether [viewedCategory] is set there;
 * a missing value is emitted as false.
 */
class ViewedCategoryFlow<T>(
    val upstream: Flow<T>,
    val viewedCategory: Preferences.Key<Boolean>
) : Flow<Boolean> {

    /**
     * Each collect starts its own upstream collection, and nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(ViewedCategoryCollector(collector, viewedCategory))
}
