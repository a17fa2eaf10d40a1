/*
 * Holds per-index pairs and track choices together with overrides and an info tag, and compares
 * two snapshots at a single index.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class StateSnapshot {
    public final int size;
    public final IntBoolPair[] values;
    public final TrackChoice[] factories;
    public final TrackOverrides overrides;
    public final Object tag;

    public StateSnapshot(IntBoolPair[] pairs, TrackChoice[] choices, TrackOverrides trackOverrides, TrackMapper.Info info) {
        this.values = pairs;
        // Cloned, so later writes to the caller's array do not change this snapshot, while the
        // pairs array is stored as given.
        this.factories = choices.clone();
        this.overrides = trackOverrides;
        this.tag = info;

        this.size = pairs.length;
    }

    /**
     * Uses null-safe equality on both the pair and the choice at i, and i must be a valid index
     * into both snapshots' arrays.
     */
    public final boolean isSameAt(StateSnapshot other, int i) {
        if (other == null) {
            return false;
        }
        IntBoolPair value = this.values[i];
        IntBoolPair value2 = other.values[i];
        if (Util.areEqual(value, value2)) {
            TrackChoice factory = this.factories[i];
            TrackChoice factory2 = other.factories[i];
            if (Util.areEqual(factory, factory2)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasValueAt(int i) {
        return this.values[i] != null;
    }
}
