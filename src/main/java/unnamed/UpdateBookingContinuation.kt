package unnamed

import java.time.Duration
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import se.elnefen.clinic.models.ClinicInformation

internal suspend fun CoroutineScope.updateBooking(
    booking: UrgentCareRequest,
    viewModel: UrgentCareEditViewModel,
    request: UrgentCareRequest,
    conversation: CarealotConversation,
    clinicInformation: ClinicInformation
) {
    val now = ZonedDateTime.now()
    val delay = Duration.between(now, booking.isEditable!!)
    val delayDuration = delay.seconds.seconds + delay.nano.nanoseconds
    // If the edit window (isEditable) has already passed, the booking is updated straight away.
    if (delayDuration.isPositive()) {
        // Round up to whole milliseconds
        val millisWithNanoRemainder = (delayDuration + 999999L.nanoseconds).inWholeMilliseconds
        // Rounding up means the wait never ends before the edit window closes. For example, 1.5 ms waits 2
        // ms, and exactly 2 ms stays 2 ms.
        delay(millisWithNanoRemainder)
    }

    viewModel.updateCareAlotBooking(
        scope = this,
        request = request,
        conversation = conversation,
        clinicInformation = clinicInformation
    )
}
