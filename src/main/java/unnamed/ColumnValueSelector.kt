package unnamed

/**
 * Returns the value of the given column; the index is ignored.
 */
internal object ColumnValueSelector : (Int, SlotItem<GridCell>) -> Any? {
    /**
     * Matching the function type lets this object stand in wherever a selector lambda is expected.
     */
    override fun invoke(columnIndex: Int, column: SlotItem<GridCell>): Any? {
        return column.value()
    }
}
