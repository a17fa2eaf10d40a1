package unnamed

internal class ReadDataAndUpdateCacheFunction<T>(
    private val dataStore: DataStoreImpl<T>,
    private val cachedVersion: Int,
) :
    suspend (Boolean) -> Pair<DataState<T>, Boolean> {
    /**
     * Returns the state paired with the force flag used. A thrown read error is returned as
     * ReadFailure, not rethrown.
     */
    override suspend operator fun invoke(force: Boolean): Pair<DataState<T>, Boolean> {
        val result = try {
            dataStore.Z(force)
        } catch (error: Throwable) {
            // the version is read again only when forced, otherwise the cached one is reported
            ReadFailure<T>(
                if (force) dataStore.B().Code() else cachedVersion,
                error,
            )
        }
        return (result to force)
    }
}
