/*
 * Concatenates child timelines into one indexed set. The constructor walks the children once,
 * giving each the running column and row totals of those before it as offsets, summing the totals,
 * and mapping each key to its child index. The list constructor first splits a list of ValueSource
 * items into parallel child and key arrays.
 */
package unnamed;
import androidx.media3.common.Timeline;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class IndexedChildren extends AbstractIndexedSet {
    public final Timeline[] children;
    public final int[] columnOffsets;
    public final int columnCount;
    /**
     * A key repeated in keys maps to its last index, since later puts overwrite earlier ones.
     */
    public final HashMap<Object, Integer> indexByKey;
    /**
     * Must be at least as long as children, because keys[index] is read for each child.
     */
    public final Object[] keys;
    public final int rowCount;
    public final int[] rowOffsets;

    public IndexedChildren(Timeline[] timelines, Object[] keys, ShuffledIndices shuffleOrder) {
        super(shuffleOrder);
        int length = timelines.length;
        this.children = timelines;
        this.rowOffsets = new int[length];
        this.columnOffsets = new int[length];
        this.keys = keys;
        this.indexByKey = new HashMap<>();
        int columns = 0;
        int rows = 0;
        int index = 0;
        // Each child starts where the totals of the children before it end.
        for (Timeline timeline : timelines) {
            this.children[index] = timeline;
            this.columnOffsets[index] = columns;
            this.rowOffsets[index] = rows;
            // Example: column counts 3 and 2 give offsets 0 and 3 and a total of 5; rows are
            // summed the same way.
            columns += timeline.getColumnCount();
            rows += this.children[index].getRowCount();
            this.indexByKey.put(keys[index], index);
            index++;
        }
        this.columnCount = columns;
        this.rowCount = rows;
    }

    public IndexedChildren(List list, ShuffledIndices shuffleOrder) {
        this(childrenOf(list), keysOf(list), shuffleOrder);
    }

    private static Timeline[] childrenOf(List list) {
        Timeline[] result = new Timeline[list.size()];
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            result[i] = ((ValueSource) it.next()).getSource();
            i++;
        }
        return result;
    }

    @Override
    public final int getRowCount() {
        return this.rowCount;
    }

    @Override
    public final int getColumnCount() {
        return this.columnCount;
    }

    private static Object[] keysOf(List list) {
        Object[] result = new Object[list.size()];
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            result[i] = ((ValueSource) it.next()).getKey();
            i++;
        }
        return result;
    }
}
