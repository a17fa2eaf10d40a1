package unnamed

import java.io.IOException
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response
import se.elnefen.clinic.models.listing.SignListingRequest
import se.elnefen.clinic.models.listing.SignListingResponse
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.listing.listening.model.EventData
import se.elnefen.listing.listening.model.ListeningData

/**
 * The listening mode's SignListingApi over the backend's listing endpoints: the listening data of
 * v1/listing/1177/listening, the signing of v2/listing/sign for the account's adult patient, and
 * the sign URL of the listing's listening clinic, which the web flow starts at and returns to once
 * signed in.
 */
class SignListingRepository(
    private val listingApi: ListingApi,
    private val listingRepository: ListingRepository,
    private val json: Json,
) : SignListingApi {

    /** Emits the sign URL once; a failed listing fetch, or no listening clinic with one, is the failure. */
    override fun fetchConfiguration(): Flow<Result<String>> = flow {
        emit(listingRepository.fetchPatientListing(false).toResult().mapCatching { listing ->
            listing.listings.flatMap { it.clinics }.firstOrNull { it.signMode == SignMode.Listening && it.signUrl != null }?.signUrl
                ?: throw IllegalStateException("No listening clinic with a sign URL")
        })
    }

    /** Emits the listening data's fetch once, its failure included. */
    override fun fetchSigns(clinicId: String): Flow<Result<ListeningData>> = flow {
        emit(bodyOf { listingApi.getListening1177Data() })
    }

    override fun fetchSignListing(message: String): Result<EventData> =
        runCatching { json.decodeFromString(EventData.serializer(), message) }

    override suspend fun signListing(clinicId: String): Result<SignListingResponse> {
        val patientIds = when (val listing = listingRepository.fetchPatientListing(false)) {
            is Result2.Success -> listOfNotNull(PatientListingUtils.findFirstAdult(listing.value)?.patientId)
            is Result2.Failure -> emptyList()
        }
        return bodyOf { listingApi.signListingV2(SignListingRequest(clinicId, patientIds)) }
    }

    private suspend fun <T> bodyOf(call: suspend () -> Response<T>): Result<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body)
        else Result.failure(HttpException(response))
    } catch (exception: IOException) {
        Result.failure(exception)
    }
}
