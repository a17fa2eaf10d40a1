/*
 * Flattens a list of child Timelines into one Timeline by shifting each child's window and period
 * indices by per-child offsets. Every lookup casts this to IndexedChildren and reads its children,
 * keys, indexByKey, rowOffsets and columnOffsets. It binary-searches an offset array to find the
 * child that owns a global index, asks that child with a local index, then adds the child's offset
 * back. Moving between children uses nextIndex and previousIndex, which walk 0..size-1 in order,
 * or in the ShuffledIndices order when shuffling is on.
 */
package unnamed;
import androidx.media3.common.util.Util;
import androidx.media3.common.Timeline;

import android.util.Pair;

import java.util.Objects;

public abstract class AbstractIndexedSet extends Timeline {
    public static final int SENTINEL = 0;

    /**
     * Gives the child count and the shuffled order used whenever shuffleModeEnabled is true.
     */
    public final ShuffledIndices sizeProvider;
    /**
     * Number of children, read once from sizeProvider; it also bounds unshuffled iteration.
     */
    public final int size;
    public final boolean isReversed;

    public AbstractIndexedSet(final ShuffledIndices sizeProvider1) {
        this.isReversed = false;
        this.sizeProvider = sizeProvider1;
        this.size = sizeProvider1.getLength();
    }

    /**
     * Tries the owning child first, then the next non-empty child in iteration order, then wraps
     * only in repeat mode 2.
     */
    @Override
    public final int getNextPeriodIndex(
        final int periodIndex,
        int repeatMode,
        boolean shuffleModeEnabled) {
        if (this.isReversed) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }

            shuffleModeEnabled = false;
        }

        final IndexedChildren treeState = (IndexedChildren)this;

        // With both flags false, binarySearchFloor picks the last offset strictly below
        // periodIndex + 1. For offsets {0, 3, 5} and periodIndex 3 this is child 1, at local index
        // 3 - 3 = 0. Among children that share an offset, the last one is chosen.
        final int childTimelineIndex =
            Util.binarySearchFloor(treeState.rowOffsets, periodIndex + 1, false, false);
        int periodOffset = treeState.rowOffsets[childTimelineIndex];

        final Timeline[] timelines = treeState.children;
        // Mode 2 is passed down as 0 so the child never wraps inside itself; wrapping over the
        // whole set is decided at the end.
        int repeatModeFixed = (repeatMode == 2) ? 0 : repeatMode;
        final int childIndex = timelines[childTimelineIndex]
            .getNextPeriodIndex(periodIndex - periodOffset, repeatModeFixed, shuffleModeEnabled);

        // First try to find the next period in the child timeline.
        if (childIndex != -1) {
            return periodOffset + childIndex;
        }

        // Then try to find the next non-empty child timeline using the iteration order.
        int nextIndex = this.nextIndex(childTimelineIndex, shuffleModeEnabled);
        // Empty children have no period to enter, so they are skipped; -1 from nextIndex means the
        // order is exhausted.
        for (; nextIndex != -1 && timelines[nextIndex].isEmpty(); nextIndex = this.nextIndex(nextIndex, shuffleModeEnabled)) {
        }
        if (nextIndex != -1) {
            // Enters the next non-empty child at its own first period, shifted by that child's
            // offset.
            return treeState.rowOffsets[nextIndex] + timelines[nextIndex].getFirstIndex(
                shuffleModeEnabled);
        }

        // If this was the last child timeline, try to wrap around depending on the repeat mode.
        if (repeatMode == 2) {
            // Mode 2 wraps to the first period of the whole set; every other mode returns -1 after
            // the last child.
            return this.getFirstIndex(shuffleModeEnabled);
        }
        return -1;
    }

    /**
     * Returns -1 with no children. Otherwise it starts at child 0, or at the shuffle's first
     * child, and advances past empty children. It returns -1 if all of them are empty.
     */
    @Override
    public final int getFirstIndex(boolean shuffleModeEnabled) {
        if (this.size == 0) {
            return -1;
        }
        if (this.isReversed) {
            shuffleModeEnabled = false;
        }
        int firstIndex = shuffleModeEnabled
            ? this.sizeProvider.first()
            : 0;
        // Find the first non-empty child timeline based on iteration order.
        while (((IndexedChildren)this).children[firstIndex].isEmpty()) {
            firstIndex = this.nextIndex(firstIndex, shuffleModeEnabled);
            if (firstIndex == -1) {
                return -1;
            }
        }
        final IndexedChildren treeState = (IndexedChildren)this;
        return treeState.rowOffsets[firstIndex] + ((IndexedChildren)this).children[firstIndex].getFirstIndex(shuffleModeEnabled);
    }

    /**
     * Expects uid to be a Pair of child key and child period uid, the form that getPeriod and
     * getUidOfPeriod build. The child fills period, then periodIndex is shifted by the child's row
     * offset and uid is replaced by the full pair.
     */
    @Override
    public final Timeline.Period getPeriodByUid(final Object uid, final Timeline.Period period) {
        final Pair pair = (Pair)uid;
        final Object _child = pair.first;
        final Object childPeriodUid = pair.second;

        final IndexedChildren treeState = (IndexedChildren)this;

        final Integer indexObj = treeState.indexByKey.get(_child);
        final int childIndex = (indexObj == null) ? -1 : indexObj;
        final int index = treeState.rowOffsets[childIndex];
        treeState.children[childIndex].getPeriodByUid(childPeriodUid, period);
        period.periodIndex += index;
        period.uid = uid;
        return period;
    }

    /**
     * Mirror of getFirstIndex: starts at size - 1 or the shuffle's last child and steps back past
     * empty children.
     */
    @Override
    public final int getLastIndex(boolean shuffleModeEnabled) {
        if (this.size == 0) {
            return -1;
        }
        if (this.isReversed) {
            shuffleModeEnabled = false;
        }
        int lastIndex = shuffleModeEnabled
            ? this.sizeProvider.last()
            : this.size - 1;
        // Find the last non-empty child timeline based on iteration order.
        while (((IndexedChildren)this).children[lastIndex].isEmpty()) {
            lastIndex = this.previousIndex(lastIndex, shuffleModeEnabled);
            if (lastIndex == -1) {
                return -1;
            }
        }
        final IndexedChildren treeState = (IndexedChildren)this;
        return treeState.rowOffsets[lastIndex] + ((IndexedChildren)this).children[lastIndex].getLastIndex(shuffleModeEnabled);
    }

    /**
     * Finds the child through columnOffsets, fetches its local period, then adds the child's
     * rowOffsets entry to periodIndex.
     */
    @Override
    public final Timeline.Period getPeriod(
        final int periodIndex,
        final Timeline.Period period,
        final boolean setIds) {
        final IndexedChildren treeState = (IndexedChildren)this;

        final int childIndex =
            Util.binarySearchFloor(treeState.columnOffsets, periodIndex + 1, false, false);
        final int rowIndex = treeState.rowOffsets[childIndex];
        final int columnOffset = treeState.columnOffsets[childIndex];
        ((IndexedChildren)this).children[childIndex].getPeriod(periodIndex - columnOffset, period, setIds);
        period.periodIndex += rowIndex;
        // With setIds the child's uid must be non-null, or requireNonNull throws. It is paired
        // with the child key so indexOfPeriod and getPeriodByUid can route it back.
        if (setIds) {
            final Object key = treeState.keys[childIndex];
            final Object obj = Objects.requireNonNull(period.uid);
            period.uid = Pair.create(key, obj);
        }
        return period;
    }

    /**
     * Returns -1 for a non-Pair uid, an unknown key, or a period the child cannot find. Otherwise
     * it returns the child's column offset plus the local index.
     */
    @Override
    public final int indexOfPeriod(final Object uid) {
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair)uid;
        final Object _child = pair.first;
        final Object childPeriodUid = pair.second;

        final IndexedChildren treeState = (IndexedChildren)this;

        final Integer indexObj = treeState.indexByKey.get(_child);
        final int childIndex = (indexObj == null) ? -1 : indexObj;
        if (childIndex == -1) {
            return -1;
        }
        final int periodIndexInChild = treeState.children[childIndex].indexOfPeriod(childPeriodUid);
        return periodIndexInChild == -1 ? -1 : treeState.columnOffsets[childIndex] + periodIndexInChild;
    }

    /**
     * Mirror of getNextPeriodIndex: previous period in the child, then the last period of the
     * previous non-empty child, then a wrap to the overall last period in mode 2.
     */
    @Override
    public final int getPreviousPeriodIndex(
        final int periodIndex,
        int repeatMode,
        boolean shuffleModeEnabled) {
        if (this.isReversed) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }

            shuffleModeEnabled = false;
        }

        final IndexedChildren treeState = (IndexedChildren)this;

        final int childTimelineIndex =
            Util.binarySearchFloor(treeState.rowOffsets, periodIndex + 1, false, false);
        final int periodOffset = treeState.rowOffsets[childTimelineIndex];

        final Timeline[] timelines = treeState.children;
        int repeatModeFixed = (repeatMode == 2) ? 0 : repeatMode;
        final int childIndex = timelines[childTimelineIndex]
            .getPreviousPeriodIndex(periodIndex - periodOffset, repeatModeFixed, shuffleModeEnabled);

        // First try to find the previous period in the child timeline.
        if (childIndex != -1) {
            return periodOffset + childIndex;
        }

        // Then try to find the previous non-empty child timeline using the iteration order.
        int previousIndex = this.previousIndex(childTimelineIndex, shuffleModeEnabled);
        for (; previousIndex != -1 && timelines[previousIndex].isEmpty(); previousIndex = this.previousIndex(previousIndex, shuffleModeEnabled)) {
        }
        if (previousIndex != -1) {
            return treeState.rowOffsets[previousIndex] + timelines[previousIndex].getLastIndex(
                shuffleModeEnabled);
        }

        // If this was the first child timeline, try to wrap around depending on the repeat mode.
        if (repeatMode == 2) {
            return this.getLastIndex(shuffleModeEnabled);
        }
        return -1;
    }

    /**
     * Builds the same Pair of child key and child uid that getPeriod produces with setIds.
     */
    @Override
    public final Object getUidOfPeriod(final int periodIndex) {
        final IndexedChildren treeState = (IndexedChildren)this;

        final int childIndex =
            Util.binarySearchFloor(treeState.columnOffsets, periodIndex + 1, false, false);
        final int index = treeState.columnOffsets[childIndex];
        final Object periodIdInChild = ((IndexedChildren)this).children[childIndex].getUidOfPeriod(periodIndex - index);
        return Pair.create(treeState.keys[childIndex], periodIdInChild);
    }

    /**
     * Windows are located through rowOffsets, and their period range is shifted by the child's
     * columnOffsets entry.
     */
    @Override
    public final Timeline.Window2 getWindow(
        final int windowIndex, final Timeline.Window2 w, final long positionUs) {
        final IndexedChildren treeState = (IndexedChildren)this;

        final int childIndex =
            Util.binarySearchFloor(treeState.rowOffsets, windowIndex + 1, false, false);
        final int firstWindowIndexInChild = treeState.rowOffsets[childIndex];
        final int firstPeriodIndexInChild = treeState.columnOffsets[childIndex];
        ((IndexedChildren)this).children[childIndex].getWindow(windowIndex - firstWindowIndexInChild, w, positionUs);
        Object newUid = treeState.keys[childIndex];
        // A child window whose uid is the placeholder gets the bare child key. Any other uid is
        // paired with the key, so windows from different children stay distinct.
        if (!Timeline.Window2.PLACEHOLDER_UID.equals(w.uid)) {
            newUid = Pair.create(newUid, w.uid);
        }
        w.uid = newUid;
        // Converts the child's local first and last period indices into indices across the whole
        // set.
        w.firstPeriodIndex = firstPeriodIndexInChild + w.firstPeriodIndex;
        w.lastPeriodIndex = firstPeriodIndexInChild + w.lastPeriodIndex;
        return w;
    }

    // Internal methods.
    public final int nextIndex(final int index, final boolean isShuffled) {
        // Shuffled order comes from sizeProvider.next. Unshuffled order adds one until size - 1,
        // then gives -1, so size 3 yields 0, 1, 2, -1.
        if (isShuffled) {
            return this.sizeProvider.next(index);
        }
        return index < this.size - 1 ? index + 1 : -1;
    }

    /**
     * Mirror of nextIndex; unshuffled, index 0 yields -1.
     */
    public final int previousIndex(final int index, final boolean isShuffled) {
        if (isShuffled) {
            return this.sizeProvider.previous(index);
        }
        return index > 0 ? index - 1 : -1;
    }
}
