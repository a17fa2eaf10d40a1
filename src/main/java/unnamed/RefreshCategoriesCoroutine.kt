package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the result of refreshing the categories through the service's category repository.
 */
internal suspend fun FlowCollector<Any?>.refreshCategoriesCoroutine(
    service: SessionService
) {
    // The refresh result is emitted unchanged, as Any?, to the collector.
    val categoryRepository: CategoryRepository = service.statusHelper
    return emit(categoryRepository.refreshCategories())
}
