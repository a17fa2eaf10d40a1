/*
 * Maps an index and an overview item to the item's sortOrder, ignoring the index.
 */
package unnamed

val ItemIdMapper: (Int, OverviewItem) -> Int = { _, item -> item.sortOrder }
