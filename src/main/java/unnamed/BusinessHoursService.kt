package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * The chat's business hours: the hours the repository holds, fetched when a screen starts reading
 * them, and the errors of failed sends, which carry the closed hours when the service is closed.
 */
class BusinessHoursService(
    private val businessHoursRepository: BusinessHoursRepository,
    conversationRepository: ConversationRepository,
) {
    val hours: Flow<Result2<BusinessHours>> =
        businessHoursRepository.updates.onStart { businessHoursRepository.refreshBusinessHours() }

    val reporter = ErrorReporter { error -> businessHoursRepository.updateBusinessHours(error) }

    fun interface ErrorReporter {
        fun report(error: Throwable)
    }
}
