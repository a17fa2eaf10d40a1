/*
 * Declares a Retrofit endpoint fetching categories as a Result2.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Header
import se.elnefen.carealot.internal.data.service.entity.CategoryEntity

interface CategoryApi {

    /**
     * Callers choose the Cache-Control header per request.
     */
    @GET("/v2/categories")
    suspend fun getCategories(
        @Header("Cache-Control") cacheControl: String,
    ): Result2<List<CategoryEntity>>
}
