/*
 * Loads categories once to fill the suggestion and lookup fields, then marks type-ahead as enabled
 * or disabled in the UI state.
 */
package unnamed

suspend fun fetchTypeAheadData(x: SubcategoryViewModel) {
    val categories: List<AdCategory>? = awaitFirst(x.categoryFlow.observe())
    if (categories != null) {
        x.categorySuggestions = x.categoryMapper.toSuggestions(categories)
        x.categoryLookup = x.categoryMapper.toLookup(categories)
    }
    val t = x.uiState
    while (true) {
        val prev = t.value
        val h = prev.typeAhead
        val h1 = x.typeAheadAvailability
        val enabled: Boolean = h1.isAvailable()
        // A failed compareAndSet means uiState changed after the read, so the loop rereads and
        // retries.
        val result2 = t.compareAndSet(prev, prev.copy(typeAhead = h.copy(isEnabled = enabled)))
        if (!result2) continue
        break
    }
}
