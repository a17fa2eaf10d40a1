package unnamed

import androidx.datastore.core.DataMigration

class MigrationRunner(
    val migrations: List<DataMigration<Any?>>,
    val initializers: MutableList<suspend () -> Unit>
) : suspend (Any?) -> Any? {
    // Applies every migration that asks to run, queueing its clean-up, and returns the resulting data
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                // Clean-up is queued before migrate runs, so it stays queued even if migrate
                // throws.
                initializers.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
