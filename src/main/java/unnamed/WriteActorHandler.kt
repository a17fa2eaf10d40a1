/*
 * Forwards each update message to the data store's handleUpdate, suspending until it returns.
 */
package unnamed

class WriteActorHandler(val store: DataStoreImpl<Any>) {

    suspend operator fun invoke(message: DataStoreMessage.Update<Any>) {
        store.handleUpdate(message)
    }
}
