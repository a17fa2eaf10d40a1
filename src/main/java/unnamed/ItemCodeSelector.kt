package unnamed

/**
 * Maps each entry to its id, typed Any? for use as a generic key.
 */
object ItemCodeSelector : (ListEntry) -> Any? {
    override fun invoke(item: ListEntry): Any? {
        return item.id
    }
}
