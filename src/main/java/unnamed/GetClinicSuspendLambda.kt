package unnamed

import kotlin.Result
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value: a success with the UI data, or the repository's failure wrapped rather
 * than thrown.
 */
internal fun getClinicSuspendLambda(
    logic: ClinicDetailLogic,
    clinicId: String
): suspend FlowCollector<Result<ClinicDetailUiData>>.() -> Unit = {
    logic.clinicRepository.getClinic(clinicId)
        .onSuccess { information ->
            val intervalFormatter = logic.intervalFormatter
            val services = information.services.toImmutableList()
            // Open status and hours use the device clock at collection time and are not refreshed
            // afterwards.
            val isOpen = information.isOpenAt(LocalDateTime.now())
            val openingHours = information.openingHoursOn(LocalDate.now())
                .joinToString { intervalFormatter.format(it) }
            emit(
                Result.success(
                    ClinicDetailUiData(
                        information.name,
                        information.address,
                        information.description,
                        information.phoneNumber,
                        services,
                        information.location,
                        isOpen,
                        openingHours,
                        information.imageUrl
                    )
                )
            )
        }
        .onFailure { emit(Result.failure(it)) }
}
