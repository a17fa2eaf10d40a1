/*
 * Attributes named type_ahead_query_was_not_found that carry the query which matched nothing.
 */
package unnamed

public data class QueryWasNotFound(
  public val query: String,
) : NamedAttributes("type_ahead_query_was_not_found")
