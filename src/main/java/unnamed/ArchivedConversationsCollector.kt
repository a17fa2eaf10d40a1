/*
 * Logs whether an archived-conversations fetch succeeded or failed, then signals the downstream
 * collector with a bare Unit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ArchivedConversationsCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Result2<Unit>> {
    override suspend fun emit(value: Result2<Unit>) {
        when (value) {
            is Result2.Success -> Logger.logInfo("fetchArchivedConversations success")

            is Result2.Failure -> Logger.logError(value.error, "fetchArchivedConversations failed")
        }
        // Runs after either branch, so downstream hears of every result, failed ones included.
        downstream.emit(Unit)
    }
}
