/*
 * Wraps another DataSource2 of StoredPreferences and passes reads straight through. Each value
 * returned by an update transform is marked frozen before the delegate stores it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(
    private val delegate: DataSource2<StoredPreferences>
) : DataSource2<StoredPreferences> {
    override val data: Flow<StoredPreferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (StoredPreferences) -> StoredPreferences): StoredPreferences =
        delegate.updateData {
            transform(it).also {
                (it as MutableStoredPreferences).frozenState.isFrozen.set(true)
            }
        }

}
