/*
 * Builds, for one position i, a frozen list with one TableSelector.Cell per member of the
 * CellGroup. Every cell shares a single predicate made from the table, and gets the stored spec,
 * the reversal flag and the mapped column index.
 */
package unnamed;

public final class ColumnLayoutProvider implements TableSelector.Entry.Factory {
    public final int[] columnIndexes;
    public final TableSelector.Spec columnSpec;
    public final boolean reversed;
    public final TableSelector table;

    public ColumnLayoutProvider(TableSelector table, TableSelector.Spec spec, boolean z2, int[] iArr) {
        this.table = table;
        this.columnSpec = spec;
        this.reversed = z2;
        this.columnIndexes = iArr;
    }

    @Override
    public final ItemList create(int i, CellGroup group, int[] iArr) {
        SelectorPredicate predicate = new SelectorPredicate(this.table);
        // i is mapped through columnIndexes, so it must be a valid index there, and iArr needs at
        // least group.length entries.
        int i2 = this.columnIndexes[i];
        FrozenList.Cursor cursor = FrozenList.EMPTY_CURSOR;
        FrozenList.Builder builder = new FrozenList.Builder<>();
        for (int i3 = 0; i3 < group.length; i3++) {
            builder.add(new TableSelector.Cell(i, group, i3, this.columnSpec, iArr[i3], this.reversed, predicate, i2));
        }
        return builder.build();
    }
}
