/*
 * Read-only iterator over the groups of a GroupTable, from a start index up to end, yielding a
 * GroupEntry for each group. It records the table's version when created and fails once that
 * version changes. It also refuses to start while the table is being written.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SnapshotIterator implements Iterator<Object>, KMappedMarker {
    public final int end;
    public final int expectedModCount;
    @NotNull
    public final GroupTable list;
    public int index;

    public SnapshotIterator(@NotNull GroupTable snapshotStateList, int i, int i2) {
        this.list = snapshotStateList;
        this.end = i2;
        this.index = i;
        this.expectedModCount = snapshotStateList.version;
        if (snapshotStateList.writing) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        // hasNext() does not check the version; only next() does.
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        GroupTable snapshotStateList = this.list;
        if (snapshotStateList.version != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        int i = this.index;
        // Jumps past the whole group, so nested groups are not visited on their own. Example: at
        // index 2 with a group size of 3, the next index is 5.
        this.index = GroupArrays.getSize(snapshotStateList.groups, i) + i;
        int i2 = this.expectedModCount;
        return new GroupEntry(snapshotStateList, i, i2);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
