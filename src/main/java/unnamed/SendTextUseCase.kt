/*
 * Sends a text message and keeps a local placeholder in the caller's MessageStore in step with the
 * result. A first send adds a LocalChatMessage; a retry instead clears the local flag of the entry
 * already there. The repository then writes the request. A failure is reported and sets the flag
 * again, while a success is mapped to a TextMessage and applied to the reactive store. The
 * companion helper starts a non-retry send with a fresh random local id.
 */
package unnamed

import java.time.ZonedDateTime
import java.util.UUID

class SendTextUseCase(
    private val chatRepository: ChatRepository,
    private val localMessageMapper: ChatMessageFactory,
    private val messageMapper: ChatMessageMapper,
    private val businessHoursService: BusinessHoursService,
    private val reactiveStore: ReactiveStore
) {

    companion object {

        suspend fun executeWithNewId(
            useCase: SendTextUseCase,
            conversationId: String,
            text: String,
            mutableState: MessageStore
        ) {
            // The local id is how the store finds the placeholder again, so each new send needs a
            // fresh one.
            useCase(conversationId, UUID.randomUUID().toString(), text, false, mutableState)
        }
    }

    suspend operator fun invoke(
        conversationId: String,
        localId: String,
        text: String,
        isRetry: Boolean,
        mutableState: MessageStore
    ){
        val request = ChatRequestParams(conversationId = conversationId, text = text, localId = localId)

        //show placeholder chat bubble, or clear its error flag if retry
        if (isRetry){
            mutableState.updateLocalFlag(
                localId,
                false
            )
        } else {
            mutableState.addLocalImage(
                LocalChatMessage(
                    conversationId = conversationId,
                    localId = localId,
                    text = text,
                    created = ZonedDateTime.now()
                )
            )
        }

        when(val res = chatRepository.writeTextMessage(request)){
            is Result2.Failure -> {
                businessHoursService.reporter.report(res.error)
                // Setting the flag to true marks the placeholder as failed. A later call with
                // isRetry and the same localId clears it and sends again.
                mutableState.updateLocalFlag(request.localId, true)
            }
            is Result2.Success -> {
                val chatMessage: TextMessage = messageMapper.toChatMessage(res.value, request.conversationId)
                reactiveStore.applyMessage(
                    message = chatMessage
                )
            }
            else -> {

            }
        }
    }
}
