/*
 * Static helpers for int flag masks: maskPrimary keeps bits 128 and 256, maskSecondary keeps bit
 * 64, and combineFlags ORs its four arguments together with bit 128 always set.
 */
package unnamed;

import androidx.media3.common.Format;
import android.annotation.SuppressLint;

public interface StateFlags {
    @SuppressLint("WrongConstant")
    static int maskPrimary(int flags) {
        return flags & 384;
    }

    @SuppressLint("WrongConstant")
    static int maskSecondary(int flags) {
        return flags & 64;
    }

    static int combineFlags(int currentState, int normalState, int maskTypeMask, int maskPrimaryMask) {
        return currentState | normalState | maskTypeMask | 128 | maskPrimaryMask;
    }

    String getName();

    int apply(Format options);

    int getType();

    interface Marker {
    }
}
