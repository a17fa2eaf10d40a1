/*
 * Turns each emitted category list into display rows before passing it downstream. An optional
 * plugin transforms the list, and items are selected and filtered by the category id and by not
 * being closed. They are then grouped by group title, and each group with a non-empty title gets a
 * header row before its items.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SubcategoryFlow<T>(
	private val upstream: FlowCollector<T>,
	private val config: CareCategoryState,
	private val categoryId: Int
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val effectiveItems = config.categoryPlugin.orElse(null)?.transform(value as List<CarealotCategory>) ?: value as List<CarealotCategory>

		val lmCategoryInfo = effectiveItems.asSequence()
		val filteredItems = ResultGrouping.select(lmCategoryInfo, CategorySelector(categoryId))
			.let { ResultGrouping.filtering(it) { item -> item.categoryId != categoryId } }
			.let { ResultGrouping.filtering(it, LocationOrFilterFunction.isNotClosed) }

		val grouped = filteredItems.groupBy { item -> item.groupTitle }

		val sections = grouped.map { (groupKey, itemList) ->
			buildList<DisplayItem> {
				if (!groupKey.isNullOrEmpty()) {
					add(DisplayItem.Header(UiText.PlainText(groupKey)))
				}
				// Three items give span counts 1, 1, 2, while four items give 1, 1, 1, 1.
				itemList.mapIndexed { index, subcategory ->
					// A last item left alone in its row takes the full width
					val spanCount = if (index == itemList.lastIndex && index % 2 == 0) 2 else 1
					subcategory to spanCount
				}.forEach { (subcategory, spanCount) ->
					add(DisplayItem.CategoryItem(subcategory, spanCount))
				}
			}
		}

		upstream.emit(sections.flatten() as T)
	}

}
