package unnamed

/**
 * A chat row that shows its date on demand and marks an undo that failed.
 */
interface ExpandableItem : BookingItem {
    var isDateShown: Boolean
    var undoFailed: Boolean
}
