/*
 * Exposes, as Compose State, a window of indices around a movable center: the center is snapped
 * down to the start of its block of blockSize indices, and the window covers that block plus
 * radius indices on each side, never starting below zero. The range is held in a snapshot
 * MutableState with structural equality, so a move that stays inside the same block stores an
 * equal range and readers see no change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.State;

public final class CenteredRangeState implements State {
    public final int blockSize;
    public final int radius;
    @NotNull
    public final MutableState windowState;
    public int centerIndex;

    public CenteredRangeState(int centerIndex, int blockSize, int radius) {
        this.blockSize = blockSize;
        this.radius = radius;
        // Block containing the center, widened by the radius on both sides.
        int blockStart = centerIndex / blockSize * blockSize;
        // Example: center 23, block size 10 and radius 3 give blockStart 20 and the range 17 until
        // 33, which is 17 through 32. Center 1 gives 0 until 13. A block size of zero throws
        // ArithmeticException.
        this.windowState = SnapshotStateKt.mutableStateOf(RangesKt.until(Math.max(blockStart - radius, 0), blockStart + blockSize + radius), SnapshotStateKt.structuralEqualityPolicy());
        this.centerIndex = centerIndex;
    }

    public final void setCenterIndex(int centerIndex) {
        if (centerIndex != this.centerIndex) {
            this.centerIndex = centerIndex;
            int size = this.blockSize;
            int blockStart = centerIndex / size * size;
            int radius = this.radius;
            IntRange range = RangesKt.until(Math.max(blockStart - radius, 0), blockStart + size + radius);
            this.windowState.setValue(range);
        }

    }

    @Override
    public final Object getValue() {
        return (IntRange)this.windowState.getValue();
    }

    public static final class Key {
    }
}
