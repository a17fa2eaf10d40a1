package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ArchivedConversationsCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Success -> logInfo("fetchArchivedConversations success")

            is Result.Error -> logError(value.error, "fetchArchivedConversations failed")
        }
        // Runs after both success and error, so downstream always gets one Unit per result.
        downstream.emit(Unit)
    }
}
