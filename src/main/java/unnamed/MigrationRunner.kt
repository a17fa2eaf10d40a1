package unnamed

class MigrationRunner(
    val migrations: List<ValueSource2<Any?>>,
    val initializers: MutableList<suspend () -> Unit>
) : suspend (Any?) -> Any? {
    // Applies every migration that asks to run, queueing its clean-up, and returns the resulting data
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (migration in migrations) {
            if (migration.shouldMigrate()) {
                // Clean-up is queued before migrate runs, so it stays queued even if migrate
                // throws.
                initializers.add { migration.cleanUp() }
                data = migration.migrate()
            }
        }
        return data
    }
}
