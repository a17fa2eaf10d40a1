package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The business hours as the app's banners and the conversation start read them: each fetched set
 * of hours as a reminder that can be set for the next opening, null while the hours can't be had.
 */
class BookingsFlowLambda(
    private val hours: Flow<Result2<BusinessHours>>,
    private val carealot: CarealotImpl,
) : Flow<BusinessHoursReminder?> {

    override suspend fun collect(collector: FlowCollector<BusinessHoursReminder?>) {
        hours.map { result ->
            when (result) {
                is Result2.Success -> BusinessHoursReminder(result.value.text, result.value, carealot)
                is Result2.Failure -> null
            }
        }.collect(collector)
    }
}
