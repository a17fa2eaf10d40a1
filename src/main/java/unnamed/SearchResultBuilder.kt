/*
 * Ranks each category's keywords against a search query and turns the winners into a
 * header-grouped list of listing items. Per category, every keyword gets a weighted blend of
 * prefix boosts and similarity scores, and only the best one above 0.2 survives. Each survivor
 * then gets the character positions in its keyword that match the query, for highlighting. Results
 * below 75% of the top score are dropped, and the rest are sorted, grouped under their header
 * keys, and optionally followed by an Other item.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object SearchResultBuilder {
    fun build(
        query: String,
        searchCategories: List<SearchCategory>,
        searchHeaderOrder: List<String>,
        otherCategory: CarealotCategory?
    ): ImmutableList<ListingCategoryItem> {
        val config = SimilarityMetrics.config
        // Categories without keywords are removed here, which guarantees a non-empty list for the
        // maxBy further down.
        val categorySuggestions = searchCategories.map { searchCategory ->
            SearchState.CategorySuggestions(searchCategory.category.key, searchCategory.keywords)
        }.filter { it.suggestions.isNotEmpty() }

        val bestInCategory = categorySuggestions.mapNotNull { entry ->
            val id = entry.id
            val scored = entry.suggestions.map { it.trim() }
                .map { suggestion ->
                    val randomInfl = SimilarityMetrics.similarity(query, suggestion)

                    val inputWords = query.splitToLowerWords()
                    val suggestionWords = suggestion.splitToLowerWords()

                    // Applies only when the query has no more words than the suggestion and some
                    // query word is a case-insensitive prefix of the whole suggestion.
                    val firstWordBoost =
                        if (inputWords.size <= suggestionWords.size && inputWords.any {
                                suggestion.startsWith(
                                    it,
                                    true
                                )
                            }) 1.0 else 0.0
                    // The same test, but against suggestion words after the first.
                    val subsequentWordBoost =
                        if (inputWords.size <= suggestionWords.size && inputWords.any { inputWord ->
                                return@any suggestionWords.drop(1).any { it.startsWith(inputWord, true)}
                            }) 1.0 else 0.0

                    // Each query word takes its best similarity to any suggestion word, and these
                    // values are averaged across the query words.
                    val approximatePerWord = inputWords.map { word ->
                        if (suggestionWords.isEmpty()) 0.0
                        else suggestionWords.maxOf { SimilarityMetrics.similarity(word, it) }
                    }.average()

                    val strictPerWord = inputWords.map { word ->
                        if (suggestionWords.isEmpty()) 0.0
                        else suggestionWords.maxOf {
                            SimilarityMetrics.metric.score(
                                word,
                                it
                            )
                        }
                    }.average()

                    // The weights add up to 1.0. For example, a prefix hit on the first word only,
                    // with all three similarities at 0.6, gives 0.5 + 0 + 0.06 + 0.06 + 0.06 =
                    // 0.68.
                    val score =
                        firstWordBoost * 0.5 + subsequentWordBoost * 0.2 + randomInfl * 0.1 + strictPerWord * 0.1 + approximatePerWord * 0.1

                    SearchState.Result(id, suggestion, score, emptyList())
                }

            val res = scored.maxBy { it.score }
            // A category whose best suggestion scores 0.2 or less is left out entirely.
            if (res.score > 0.2) res else null
        }

        val bestRefined = bestInCategory.map { best ->
            val bestSuggestion = best.suggestion
            val indices = suggestMapper.run {
                val queryWords = query.splitToLowerWords()
                val suggestionWords = bestSuggestion.splitToLowerWords()
                val matches = ArrayList<Pair<String, String>>()
                val unmatchedQueries = queryWords.toMutableList()
                val unmatchedSuggestions = suggestionWords.toMutableList()

                // The first suggestion word is paired with the longest query word it starts with
                val firstSuggestion = suggestionWords.firstOrNull()
                if (firstSuggestion != null) {
                    val prefix = queryWords
                        .mapNotNull { word -> word.takeIf { firstSuggestion.startsWith(it) } }
                        .maxByOrNull { it.length }
                    if (prefix != null) {
                        // remove drops only the first occurrence, so a repeated word is consumed
                        // once.
                        unmatchedQueries.remove(prefix)
                        unmatchedSuggestions.remove(firstSuggestion)
                        matches.add(prefix to firstSuggestion)
                    }
                }

                // Every other query word takes the most similar suggestion word still unmatched
                for (word in unmatchedQueries) {
                    if (unmatchedSuggestions.isNotEmpty()) {
                        val closest = unmatchedSuggestions
                            .map { it to suggestMapper.score(word, it) }
                            .maxBy { it.second }
                            .takeIf { it.second > 0.0 }
                        if (closest != null) {
                            unmatchedSuggestions.remove(closest.first)
                            matches.add(word to closest.first)
                        }
                    }
                }

                // Positions of the query characters within each matched suggestion word
                val wordIndices = LinkedHashMap<String, List<Int>>()
                for ((word, suggestionWord) in matches) {
                    val charIndices = ArrayList<Int>()
                    var start = 0
                    for (c in word) {
                        // Each lookup continues after the previous hit, so the recorded positions
                        // keep the query's character order.
                        var index = suggestionWord.indexOf(c, start)
                        if (index != -1) {
                            charIndices.add(index)
                            index++
                        }
                        start = index
                    }
                    // The map is keyed by the suggestion word, so a repeated suggestion word keeps
                    // only the last match's positions, and below those positions are applied to
                    // every occurrence.
                    wordIndices[suggestionWord] = charIndices
                }

                // Word-relative positions shifted to positions in the whole suggestion
                val suggestionIndices = ArrayList<Int>()
                var offset = 0
                for (suggestionWord in suggestionWords) {
                    wordIndices[suggestionWord]?.forEach { suggestionIndices.add(it + offset) }
                    // The +1 accounts for one separator between words. For "blood test", "test"
                    // starts at offset 6, so its position 0 becomes 6.
                    offset += suggestionWord.length + 1
                }
                suggestionIndices
            }
            SearchState.Result(best.categoryId, best.suggestion, best.score, indices)
        }

        val sorted = bestRefined.sortedWith(ListUtil::compare)
        val topScore = sorted.maxByOrNull { it.score }?.score ?: 0.0
        // If the top score is 0.8, the cutoff is 0.6. With no results the cutoff is 0.0 and the
        // list stays empty.
        val inclusion = 0.75 * topScore

        val best = sorted.filter { it.score >= inclusion }

        // Headers missing from searchHeaderOrder sort after all listed headers.
        val headerOrder: (Pair<SearchState.Result, SearchCategory>) -> Int = { (_, category) ->
            val idx = searchHeaderOrder.indexOfFirst { it == category.headerKey }
            idx.takeIf { it != -1 } ?: Int.MAX_VALUE
        }

        val comparator = Comparator<Pair<SearchState.Result, SearchCategory>>(ListUtil::compare)
            .thenComparing(headerOrder)

        return best.asSequence()
            .map { result -> result to searchCategories.first { it.category.key == result.categoryId } }
            .sortedWith(comparator)
            .groupBy { it.second.headerKey }
            .map { (headerKey, values) ->
                buildList<ListingCategoryItem> {
                    add(ListingCategoryItem.Header(headerKey))
                    // This map is used only for its side effect of adding items.
                    values.map { (result, category) ->
                        val snoozy = category.category.mapListingCategory(false)
                        val indices = result.indices.toImmutableList()
                        add(ListingCategoryItem.Category(snoozy, result.suggestion, indices))
                    }
                }
            }
            .flatten()
            .toMutableList()
            .also {
                if (otherCategory != null) {
                    // When given, Other always comes last, after every header group.
                    it.add(it.size, ListingCategoryItem.Other(otherCategory.mapListingCategory(false)))
                }
            }
            .toImmutableList()
    }
}
