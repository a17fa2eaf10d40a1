/*
 * Reads the store once and returns its state; a store already in a failure state is returned
 * unchanged without reading again.
 */
package unnamed

class DataStoreReadState<T : Any>(
    val store: DataStoreImpl<T>,
    val forceRefresh: Boolean,
) {
    suspend operator fun invoke(): State<T> {
        if (store.state.value is FailureState) return store.state.value
        try {
            store.readData()
        } catch (cause: Throwable) {
            // An exception from readData is returned as a ReadFailure with -1 and the cause, not
            // rethrown.
            return ReadFailure(-1, cause)
        }
        return store.readAndInit(forceRefresh)
    }
}
