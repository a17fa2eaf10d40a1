package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * The chat's business hours: the hours the repository holds, fetched when a screen starts reading
 * them and none are held yet (the repository replays the latest to later readers), and the errors of failed sends, which carry the closed hours when the service is closed.
 */
class BusinessHoursService(
    private val businessHoursRepository: BusinessHoursRepository,
    conversationRepository: ConversationRepository,
) {
    /**
     * Counts the reminders set, so that each one hands the readers the hours again and they read
     * the stored reminder flag anew.
     */
    private val remindersSet = MutableStateFlow(0)

    val hours: Flow<Result2<BusinessHours>> = combine(
        businessHoursRepository.updates.onStart { if (businessHoursRepository.updates.replayCache.isEmpty()) businessHoursRepository.refreshBusinessHours() },
        remindersSet,
    ) { hours, _ -> hours }

    val reporter = ErrorReporter { error -> businessHoursRepository.updateBusinessHours(error) }

    fun onReminderSet() {
        remindersSet.update { it + 1 }
    }

    fun interface ErrorReporter {
        fun report(error: Throwable)
    }
}
