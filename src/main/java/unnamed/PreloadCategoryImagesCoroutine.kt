/*
 * Warms the image cache for each enabled category in every non-null list the categories flow
 * emits. Each image is first requested with only the disk cache allowed. If no drawable comes
 * back, the image is requested again with the network allowed, so that it reaches the cache. Both
 * requests leave the memory cache off, and run suspends for as long as the flow goes on emitting.
 */
package unnamed

import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

internal class PreloadCategoryImagesCoroutine(
    private val store: ApplicationSetup,
) {
    suspend fun run() {
        CarealotImpl.instance
            .categories()
            .filterNotNull()
            .collect(CategoryCollector(store))
    }

    private inner class CategoryCollector(
        private val store: ApplicationSetup,
    ) : FlowCollector<List<CarealotCategory>> {
        override suspend fun emit(value: List<CarealotCategory>) {
            // Disabled categories are skipped, and an empty list sends no requests.
            val categories = value.filter { !it.disabled }
            for (category in categories) {
                // Look the image up in the disk cache only, without network access
                val request =
                    ImageRequest
                        .Builder(store.contextField)
                        .data(category.imageUri)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .networkCachePolicy(CachePolicy.DISABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build()
                val result =
                    store.imageLoaderField
                        .execute(request)
                // A null drawable marks a disk-cache miss or an error, and either one brings the
                // network retry.
                if (result.drawable == null) {
                    // Not cached yet: load it again with the network allowed
                    val retryRequest =
                        ImageRequest
                            .Builder(store.contextField)
                            .data(category.imageUri)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build()
                    // The result is dropped, and because execute suspends, each image finishes
                    // before the next one starts.
                    store.imageLoaderField
                        .execute(retryRequest)
                }
            }
        }
    }
}
