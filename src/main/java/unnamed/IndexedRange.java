/*
 * Immutable record of an interval: its start index, its size and the interval object, with both
 * numbers checked at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.IntervalList;

public final class IndexedRange<T> {
    public final T element;
    public final int size;
    public final int startIndex;

    public IndexedRange(int startIndex, int size, IntervalList.Interval interval) {
        this.startIndex = startIndex;
        this.size = size;
        this.element = (T) interval;
        // The checks run after the fields are set but still throw from the constructor; for
        // example, a startIndex of -1 or a size of 0 is rejected.
        if (startIndex < 0) {
            throw new IllegalArgumentException("startIndex should be >= 0, but was " + startIndex);
        } else if (size <= 0) {
            throw new IllegalArgumentException("size should be >0, but was " + size);
        }
    }
}
