/*
 * Declares the Retrofit HTTP endpoints for patient listing: postponing, initiating, confirming and
 * signing a listing, and fetching listing, clinic, category and listening data. Every call is a
 * suspend function. Callers get either a Retrofit Response to inspect for status, a Result2
 * wrapper, or a raw streamed body.
 */
package unnamed

import kotlin.Unit

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

import se.elnefen.clinic.models.listing.SignListingRequest
import se.elnefen.clinic.models.listing.SignListingResponse
import se.elnefen.clinic.service.models.ConfirmListingRequest
import se.elnefen.clinic.service.models.FormListingRequest
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse
import se.elnefen.clinic.service.models.InitiateListingRequest
import se.elnefen.clinic.service.models.InitiateListingResponse
import se.elnefen.clinic.service.models.ListingCategoryConfigurationResponse
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PostponeListingRequest
import se.elnefen.clinic.service.models.SignRequest
import se.elnefen.listing.listening.model.ListeningData

interface ListingApi {
    /**
     * Returns Response<Unit>, so success can only be judged from the HTTP status, not from a body.
     */
    @POST("v1/listing/postpone")
    suspend fun postponeListing(
        @Body request: PostponeListingRequest,
    ): Response<Unit>

    /**
     * The sessionId is substituted into the URL path and the confirmation data goes in the JSON
     * body.
     */
    @POST("v1/listing/{sessionId}")
    suspend fun confirmListing(
        @Path("sessionId") sessionId: String,
        @Body request: ConfirmListingRequest,
    ): Result2<Unit>

    @Streaming
    @POST("v1/listing/form")
    suspend fun postFormListing(
        @Body request: FormListingRequest,
    ): ResponseBody

    @GET("v1/listing")
    suspend fun getPatientListing(): Result2<PatientListingResponse>

    /**
     * The category id is placed in the path as an integer.
     */
    @GET("v1/listing/category/{id}")
    suspend fun getCategoryConfiguration(
        @Path("id") categoryId: Int,
    ): Response<ListingCategoryConfigurationResponse>

    @POST("v1/listing/initiate")
    suspend fun initiateListing(
        @Body request: InitiateListingRequest,
    ): Result2<InitiateListingResponse>

    /**
     * This is the v2 signing endpoint. It takes a different request type from signListing and
     * returns a typed response.
     */
    @POST("v2/listing/sign")
    suspend fun signListingV2(
        @Body request: SignListingRequest,
    ): Response<SignListingResponse>

    @GET("v1/listing/clinic")
    suspend fun getClinicClientAndProfile(): Result2<GetClientAndProfileListingResponse>

    /**
     * This is the v1 signing endpoint, which returns no body.
     */
    @POST("v1/listing/sign")
    suspend fun signListing(
        @Body request: SignRequest,
    ): Response<Unit>

    @GET("v1/listing/1177/listening")
    suspend fun getListening1177Data(): Response<ListeningData>
}
