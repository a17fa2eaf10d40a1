/*
 * Runs a DataStore initializer that applies the given data migrations; each call builds the
 * initializer from the migration list and runs it against the passed api.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi

internal class DataMigrationInitializerAction(
    private val migrations: List<DataMigration<Any?>>,
) : suspend (InitializerApi<Any?>) -> Unit {
    override suspend fun invoke(api: InitializerApi<Any?>) {
        DataMigrationInitializer.getInitializer(migrations)(api)
    }
}
