/*
 * Collects the chat repository's stream of urgent care requests. For each request with a
 * conversation id, it loads the chat conversation by chatId and the clinic information by
 * conversation id, then hands everything to the view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.clinic.models.ClinicInformation

internal class FetchDataContinuation(
    private val viewModel: UrgentCareEditViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val requests = viewModel.chatRepository.observeRequests()
        val collector = FlowCollector<UrgentCareRequest?> { request ->
            val conversationId = request?.conversationId

            // Null requests and empty ids go to handleMissingRequest, and the collector waits for
            // the next emission.
            if (conversationId.isNullOrEmpty()) {
                viewModel.handleMissingRequest()
                return@FlowCollector
            }

            viewModel.currentRequest = request
            val conversation = Outcomes.unwrap(
                viewModel.chatRepository.getConversation(request!!.chatId)
            ) as ChatConversation
            // getOrThrow rethrows a failed lookup out of the collector lambda, so onDataLoaded is
            // not reached.
            val clinicInformation: ClinicInformation = viewModel.carealotRepository
                .getClinicInformation(conversationId)
                .getOrThrow()

            viewModel.onDataLoaded(
                scope,
                request,
                conversation,
                clinicInformation,
            )
        }
        requests.collect(ForwardingCollector(collector, viewModel))
    }
}
