/*
 * Creates a conversation for an agent and maps the API's result onto the sealed Outcome. It
 * resolves a display name from the current account, chooses metadata and calls createConversation.
 * When the error is closed business hours, it makes a second call to fetch the calendar view so
 * the caller gets the opening hours instead of a generic error.
 */
package unnamed

import java.util.Optional

import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import unnamed.ConversationOutcome.ErrorCode

class CreateConversationUseCase(
    val carealot: CarealotApi,
    val commonLanguage: AccountStore,
    val userProfileManager: UserProfileManager,
    val metadataPlugin: Optional<MetadataPlugin>,
) {
    suspend fun execute(
        agentId: Int,
        metadata: JsonObject? = null,
        isVideo: Boolean = false,
        patientProfileId: String? =
            userProfileManager.selectedProfileId.value,
    ): Outcome {
        // first() takes only the current account emission and then stops collecting.
        val name = commonLanguage.resolve(carealot.observeAccount().first())

        // Metadata passed by the caller always wins. The plugin is consulted only when it is null,
        // and an absent plugin leaves the metadata null.
        val finalMetadata = metadata ?: metadataPlugin.orElse(null)?.getCreateConversationMetadata(agentId)

        return when (
            val result = carealot.createConversation(
                agentId = agentId,
                name = name,
                patientProfileId = patientProfileId,
                isVideo = isVideo,
                metadata = finalMetadata,
            )
        ) {
            is ConversationOutcome.Conversation ->
                Outcome.Success(result.conversationId, result.isNew)
            is ConversationOutcome.Error ->
                when (result.errorCode) {
                    // If the calendar view's first emission is null, the result falls back to
                    // ErrorGeneric carrying the original error.
                    ErrorCode.CLOSED_BUSINESS_HOURS ->
                        carealot
                            .getCalendarView()
                            .first()
                            ?.let(Outcome::ErrorClosedHours)
                            ?: Outcome.ErrorGeneric(result)
                    else -> Outcome.ErrorGeneric(result)
                }
        }
    }

    sealed class Outcome {
        data class Success(val conversationId: String, val isNew: Boolean) : Outcome()

        data class ErrorGeneric(val error: ConversationOutcome.Error) : Outcome()

        data class ErrorClosedHours(
            val businessHours: BusinessHoursReminder,
        ) : Outcome()
    }
}
