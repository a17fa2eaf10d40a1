package unnamed

import retrofit2.http.GET as HttpGet
import retrofit2.http.Header as HttpHeader
import se.elnefen.carealot.internal.data.service.entity.CategoryEntity

interface CategoryApi {

    /**
     * The caller picks the Cache-Control value on each fetch, so each call sets its own caching
     * policy.
     */
    @HttpGet("/v2/categories")
    suspend fun getCategories(
        @HttpHeader("Cache-Control") cacheControl: String,
    ): Result2<List<CategoryEntity>>
}
