/*
 * Declares Retrofit endpoints that create, update and delete patient profiles, each returning a
 * Result2, plus a Koin definition that builds the implementation.
 */
package unnamed

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import se.elnefen.carealot.internal.data.models.ProfileEntity
import se.elnefen.clinic.models.PatientProfileRequest

interface ProfileApi {

    /**
     * Takes a raw RequestBody, so the caller builds the bytes and the content type. The response
     * carries the created ProfileEntity.
     */
    @POST("/v2/patient/profile")
    suspend fun createProfile(
        @Body profileRequest: okhttp3.RequestBody
    ): Result2<ProfileEntity>

    /**
     * Uses the same path as updateChild. This method has the converter serialize a
     * PatientProfileRequest, while updateChild sends a body the caller has already built.
     */
    @PUT("/v2/patient/profile/{profile_id}")
    suspend fun updateProfile(
        @Path("profile_id") profileId: String,
        @Body profileRequest: PatientProfileRequest
    ): Result2<Unit>

    /** A child's profile saved from its JSON body, as the edit screen builds it. */
    @PUT("/v2/patient/profile/{profile_id}")
    suspend fun updateChild(
        @Path("profile_id") profileId: String,
        @Body body: okhttp3.RequestBody
    ): Result2<Unit>

    @DELETE("/patient/profile/{profile_id}")
    suspend fun deleteProfile(@Path("profile_id") profileId: String): Result2<Unit>
}

/**
 * Resolves a config value from the API object, the OkHttpClient registered as
 * "OKHTTP_AUTHENTICATED", Json and a config provider. It passes them to ResolverRegistry.create
 * and asks the result for a ProfileApi implementation.
 */
val ProfileApiDefinition : Scope.(ParametersHolder) -> ProfileApi = {
        ResolverRegistry.create(
            get<CarealotApi>().getConfigValue(),
            get<OkHttpClient>(named("OKHTTP_AUTHENTICATED")),
            get<Json>(),
            get<CarealotConfigProvider>(),
        )
            .create(ProfileApi::class.java)
    }
