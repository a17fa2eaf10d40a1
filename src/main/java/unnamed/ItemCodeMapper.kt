package unnamed

/**
 * Maps a list entry to its key; the index is not used.
 */
val ItemCodeMapper: (Int, OverviewItem) -> Any = { _: Int, item: OverviewItem -> item.id }
