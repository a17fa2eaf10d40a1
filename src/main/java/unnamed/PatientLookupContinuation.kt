/*
 * Looks up a patient by personal number through the client of the given abstraction and emits
 * exactly one Result to the collector. A validation error from the lookup is emitted as a
 * successful result that carries the error. Any other failure is emitted as Result.failure.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.ui.addchildren.data.PatientSparRequest
import kotlinx.serialization.json.Json

suspend fun patientLookupContinuation(
    carealot: PatientCarealotAbstraction,
    personalNumber: String,
    collector: FlowCollector<Result<PatientSparResponse>>): Unit {
    // The request body is the JSON string of a PatientSparRequest that carries only the personal
    // number.
    val variable = carealot
        .client
        .fetch(
            Json.Default.encodeToString(
                serializer = PatientSparRequest.serializer(),
                value = PatientSparRequest(
                    personalNumber = personalNumber,
                )
            )
        )

    when (variable) {
        is ProfileResult.Success -> {
            collector.emit(
                Result.success(
                    value = PatientSparResponse(
                        patient = variable.profile,
                    )
                )
            )
        }
        is ProfileResult.Failure -> collector.emit(
            value = variable.validationError?.let {
                Result.success(
                    value = PatientSparResponse(
                        error = it
                    )
                )
            } ?: Result.failure(variable.error)
        )
    }
}
