/*
 * Outcome of a send: Success wraps the data, and each error case carries a Throwable plus a local
 * id or a parent id; the list error also carries strings.
 */
package unnamed

sealed class SendResult<out T> {
    data class Success<T>(val data: T) : SendResult<T>()

    data class SendingError(val localId: String, val error: Throwable,) : SendResult<Nothing>()
    data class SendingListError(val parentId: Int, val errorList: List<String>, val error: Throwable,) : SendResult<Nothing>()
    data class SendingUndoError(val parentId: Int, val error: Throwable,) : SendResult<Nothing>()
}
