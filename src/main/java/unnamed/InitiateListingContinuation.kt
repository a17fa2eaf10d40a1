/*
 * Starts a patient listing through the repository and emits one Result<SigningMethod> telling the
 * UI how signing should proceed. run first sends an initiate request for the signer ids in the
 * given mode. If that fails, it logs the error, emits the failure and returns. It then resolves
 * the clinic's sign type and mode into a listing method, emitting a failure and returning if that
 * resolution fails. Each listing method maps to a success or a failure, and each path through run
 * emits exactly one result.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.InitiateListingRequest
import se.elnefen.clinic.service.models.SignMode

class InitiateListingContinuation(
    private val clinicInformation: ClinicInformation,
    private val enlistService: PatientListingService,
    private val signerIds: List<String>,
    private val signMode: SignMode,
) {
    suspend fun run(collector: FlowCollector<Result<SigningMethod>>) {
        // useTestBankId is hard-coded to false, so this request never asks for the test mode.
        val response =
            enlistService.listingRepository
                .initiateListing(
                    InitiateListingRequest(
                        patientIds = signerIds,
                        clinicId = clinicInformation.clinicId,
                        useTestBankId = false,
                        mode = signMode,
                    ),
                )
                .toResult()
                .getOrElse {
                    Logger.error(it, "Failed to initiate listing")
                    collector.emit(Result.failure<SigningMethod>(it))
                    // This return leaves run itself, because getOrElse is inline, so nothing after
                    // it runs on failure.
                    return
                }
        val signType = ListingSignMethod.getListingMethod(clinicInformation.signType, clinicInformation.signMode)

        signType
            .getOrElse {
                Logger.error(it, "Failed to parse sign type")
                collector.emit(Result.failure<SigningMethod>(it))
                return
            }
            .let { listingMethod: ListingSignMethod ->
                val method: Result<SigningMethod> =
                    when (listingMethod) {
                        // A missing BankID session id becomes an empty string rather than a
                        // failure.
                        ListingSignMethod.BankID ->
                            Result.success(
                                SigningMethod.BankIdSigning(
                                    signUrl = response.signUrl,
                                    session = response.bankIdSessionId.orEmpty(),
                                ),
                            )

                        // This method always yields a failure, whatever the repository returned.
                        ListingSignMethod.BankIDToClinic ->
                            Result.failure(
                                Throwable(
                                    message = "Clinic form not supported",
                                ),
                            )

                        ListingSignMethod.ManualSigning ->
                            Result.success(SigningMethod.ManualSigning(signUrl = response.signUrl))

                        // The feature flag is read at call time, so the same clinic can succeed or
                        // fail depending on the toggle.
                        ListingSignMethod.PassiveListening ->
                            if (FeatureFlags.get(FeatureToggles.enableListingListeningMode)) {
                                Result.success(SigningMethod.ListeningState)
                            } else {
                                Result.failure(
                                    IllegalStateException(
                                        "Listening mode not enabled",
                                    ),
                                )
                            }

                        // When mapping the clinic succeeds, the result of postListingData is
                        // emitted unchanged; a null mapping yields a failure.
                        ListingSignMethod.SigningInApp1177 -> {
                            val formData = ClinicMappers.toClinicData(clinicInformation)

                            if (formData != null) {
                                enlistService.postListingData(
                                    response = response,
                                    patientIds = signerIds,
                                    data = formData,
                                )
                            } else {
                                Result.failure(Exception("Failed to automate clinic data for programmatic 1177 signing option"))
                            }
                        }
                    }

                // A failed Result is emitted here rather than thrown, so the collector sees every
                // outcome.
                collector.emit(method)
            }
    }
}
