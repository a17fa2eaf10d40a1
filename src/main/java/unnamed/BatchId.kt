/*
 * Wraps a batch identifier string in a data class compared by value.
 */
package unnamed

data class BatchId(val id: String)
