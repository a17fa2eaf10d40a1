/*
 * Builds the suspend block a flow runs to load one clinic. It fetches the clinic by id from the
 * logic's repository. On success it maps the clinic into a ClinicDetailUiData and emits it as a
 * success; on failure it emits the error as a failure.
 */
package unnamed

import kotlin.Result
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal fun getClinicSuspendLambda(
    logic: ClinicDetailLogic,
    clinicId: String
): suspend FlowCollector<Result<ClinicDetailUiData>>.() -> Unit = {
    logic.clinicRepository.fetchClinic(clinicId)
        .onSuccess { information ->
            val intervalFormatter = logic.intervalFormatter
            val services = information.offers.toImmutableList()
            // Both open state and today's hours are read against the device clock when the block
            // runs, not when the clinic data was created.
            val isOpen = information.isOpenAt(LocalDateTime.now())
            // Each interval is formatted, then joined with the default ", " separator; no
            // intervals gives an empty string.
            val openingHours = information.getOpeningHoursFor(LocalDate.now())
                .joinToString { intervalFormatter.formatInterval(it) }
            // A null phone number or null opening-hours text becomes an empty string.
            emit(
                Result.success(
                    ClinicDetailUiData(
                        id = information.clinicId,
                        address = information.address,
                        name = information.name,
                        phoneNumber = information.phoneNumber.orEmpty(),
                        offers = services,
                        location = information.location,
                        isOpenNow = isOpen,
                        openTimesToday = openingHours,
                        plannedOpenHours = information.openingHoursText.orEmpty(),
                    )
                )
            )
        }
        .onFailure { emit(Result.failure(it)) }
}
