/*
 * Suggestion search data: an Input carries candidate strings for a searchId, and each Result
 * carries one scored suggestion with indices.
 */
package unnamed

sealed class SuggestionModel {
    // input object
    data class Input (
        val searchId: Int,
        val suggestions: List<String>,
    ): SuggestionModel()

    // item result
    data class Result (
        val searchId: Int,
        val suggestion: String,
        val score: Double,
        val indices: List<Int>
    ): SuggestionModel()
}
