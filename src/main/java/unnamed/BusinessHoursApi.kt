/*
 * Declares a Retrofit suspend GET of /business_hours that returns the entity wrapped in Result2.
 */
package unnamed

import retrofit2.http.GET
import se.elnefen.carealot.internal.data.service.entity.BusinessHoursEntity

internal interface BusinessHoursApi {
    @GET("/business_hours")
    suspend fun fetchBusinessHours(): Result2<BusinessHoursEntity>
}
