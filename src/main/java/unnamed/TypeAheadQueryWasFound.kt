/*
 * Builds a named event, "category.search.query_was_found", whose attributes are the query, the
 * suggestion and the category id. Equality, hash and text form all use those same three values, so
 * two events built from equal values compare equal.
 */
package unnamed

internal class TypeAheadQueryWasFound(
    val categoryId: Int,
    val query: String,
    val suggestion: String,
) : NamedAttributes(
    "category.search.query_was_found",
    MapUtils.mapOf(
        "query" to query,
        "suggestion" to suggestion,
        "category_id" to categoryId,
    ),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeAheadQueryWasFound) return false
        return query == other.query && suggestion == other.suggestion && categoryId == other.categoryId
    }

    /**
     * Folds the three hashes together with the usual multiplier of 31, over the same fields that
     * equals compares, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = result * 31 + suggestion.hashCode()
        return result * 31 + categoryId.hashCode()
    }

    override fun toString(): String =
        "TypeAheadQueryWasFound(query=$query, suggestion=$suggestion, categoryId=$categoryId)"
}
