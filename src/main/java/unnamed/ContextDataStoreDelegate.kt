/*
 * Property delegate on Context that builds a DelegatingDataStore on first read and returns the
 * cached instance afterwards, once per delegate instance.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

internal class ContextDataStoreDelegate(
    val name: String,
    private val dataProducer: ReplaceFileCorruptionHandler<DataItem>?,
    private val produceMigrations: (Context) -> List<ValueSource2<DataItem>>,
    private val scope: CoroutineScope
) {
    @Volatile
    private var cachedDataStore: DelegatingDataStore? = null
    private val lock = Any()

    operator fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DelegatingDataStore {
        // The volatile read skips the lock after creation, and the second check inside the lock
        // lets only the first of several racing callers create the store. Migrations and the file
        // holder get the application context, not the caller's.
        return cachedDataStore ?: synchronized(lock) {
            if (null == cachedDataStore) {
                val applicationContext = thisRef.applicationContext
                cachedDataStore = MiscUtils2.createDataStore(
                    dataProducer = dataProducer,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    filePath = DataStoreFileHolder(applicationContext, 1, this)
                )
            }
            cachedDataStore!!
        }
    }
}
