/*
 * Holds parallel per-sample arrays for one track (offsets, sizes, timestamps and flags) plus a
 * block size and last key. The constructor checks that all arrays have the same length and marks
 * the last entry's flags with bit 0x20000000, writing into the caller's array. findFlaggedIndex
 * binary-searches the timestamps and then scans forward through the flags.
 */
package unnamed;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

// Searchable mapping of timestamps to media locations.
public final class SeekIndex {
    public final TrackInfo track;
    public final long[] offsets;
    public final int[] sizes;
    public final int blockSize;
    public final long[] timestamps;
    public final int[] flags;
    public final int size;
    public final long lastKey;

    public SeekIndex(TrackInfo track, long[] offsets, int[] sizes, int blockSize, long[] timestamps, int[] flags, long lastKey) {
        // Each array must match the timestamps length; otherwise Assertions.checkArgument throws
        // IllegalArgumentException.
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.blockSize = blockSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.lastKey = lastKey;
        this.size = offsets.length;
        // The length check skips marking for empty arrays, so index -1 is never written.
        if (flags.length > 0) {
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    // Returns the first index at or after timeUs whose lowest flag bit is set, or -1.
    public final int findFlaggedIndex(long timeUs) {
        // This gives the index of the first timestamp at or after timeUs, or the array length if
        // none is that late. For example, [0, 100, 200] with 150 gives 2, and with 300 gives 3, so
        // the loop does not run and -1 is returned.
        int index = Util.binarySearchCeil(timestamps, timeUs, true, false);
        for (int i = index; i < timestamps.length; i++) {
            // Only bit 1 of each flag word is tested. The scan moves forward, so a result is never
            // before the search index.
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
