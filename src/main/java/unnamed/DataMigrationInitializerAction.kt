package unnamed

/**
 * Runs every listed migration against the given initializer API when invoked.
 */
class DataMigrationInitializerAction(
    private val migrations: List<DataMigration<Any?>>,
) : suspend (InitializerApi<Any?>) -> Unit {
    override suspend fun invoke(api: InitializerApi<Any?>) {
        DataMigrationInitializer.runMigrations(migrations, api)
    }
}
