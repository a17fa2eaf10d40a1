/*
 * Sizes one mix of small, medium and large items to fill a total length, and scores how far the
 * large size ends up from its target. The constructor clamps and stretches the small size, solves
 * the large size from the total, sets medium midway, then nudges medium and large toward the
 * target; arrange tries every count combination and keeps the cheapest.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FlexArrangement {
    public final float cost;
    public final int largeCount;
    public float largeSize;
    public int mediumCount;
    public float mediumSize;
    public final int priority;
    public int smallCount;
    public float smallSize;

    public FlexArrangement(int i, float f, float f2, float f3, int i2, float f4, int i3, float f5, int i4, float f6) {
        this.priority = i;
        this.smallSize = f < f2 ? f2 : f > f3 ? f3 : f;
        this.smallCount = i2;
        this.mediumSize = f4;
        this.mediumCount = i3;
        this.largeSize = f5;
        this.largeCount = i4;
        // Leftover space f7 is shared among the small items, but each small size stays within [f2,
        // f3].
        float f7 = f6 - ((this.smallSize * i2) + ((f4 * i3) + (f5 * i4)));
        if (i2 > 0 && f7 > 0.0f) {
            this.smallSize = Math.min(f7 / i2, f3 - this.smallSize) + this.smallSize;
        } else if (i2 > 0 && f7 < 0.0f) {
            this.smallSize = Math.max(f7 / i2, f2 - this.smallSize) + this.smallSize;
        }
        this.smallSize = i2 > 0 ? this.smallSize : 0.0f;
        // Each medium counts as half small and half large, so the total is (smallCount +
        // m/2)·small + (m/2 + largeCount)·large, solved here for large.
        this.largeSize = (f6 - ((this.smallCount + (this.mediumCount / 2.0f)) * (this.smallCount > 0 ? this.smallSize : 0.0f))) / ((this.mediumCount / 2.0f) + i4);
        float f8 = (this.smallSize + this.largeSize) / 2.0f;
        this.mediumSize = f8;
        if (this.mediumCount > 0 && this.largeSize != f5) {
            float delta = (f5 - this.largeSize) * i4;
            // Moves at most 10% of the mediums' total length between medium and large without
            // changing the sum; e.g. total 100, two smalls at 12, one medium, one large targeting
            // 40: large 46.67 and medium 29.33, so 2.93 moves, giving 32.27 and 43.73.
            float adjustment = Math.min(Math.abs(delta), f8 * 0.1f * this.mediumCount);
            if (delta > 0.0f) {
                this.mediumSize -= adjustment / this.mediumCount;
                this.largeSize += adjustment / i4;
            } else {
                this.mediumSize += adjustment / this.mediumCount;
                this.largeSize -= adjustment / i4;
            }
        }
        float cost;
        // With all three kinds the sizes must run large > medium > small, and with small and large
        // present large must exceed small; a failed order costs Float.MAX_VALUE.
        if (i4 > 0 && this.smallCount > 0 && this.mediumCount > 0) {
            cost = (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) ? i * Math.abs(f5 - this.largeSize) : Float.MAX_VALUE;
        } else if (i4 <= 0 || this.smallCount <= 0 || this.largeSize > this.smallSize) {
            cost = i * Math.abs(f5 - this.largeSize);
        } else {
            cost = Float.MAX_VALUE;
        }
        this.cost = cost;
    }

    public static FlexArrangement arrange(float f, float f2, float f3, float f4, int[] iArr, float f5, int[] iArr2, float f6, int[] iArr3) {
        FlexArrangement best = null;
        int priority = 1;
        for (int i : iArr3) {
            for (int i2 : iArr2) {
                for (int i3 : iArr) {
                    FlexArrangement candidate = new FlexArrangement(priority, f2, f3, f4, i3, f5, i2, f6, i, f);
                    float candidateCost = candidate.cost;
                    if (best == null || candidateCost < best.cost) {
                        // Priority grows with each combination in loop order; a zero-cost
                        // candidate returns at once, ties keep the earlier one, and an empty count
                        // array gives null.
                        if (candidateCost == 0.0f) {
                            return candidate;
                        }
                        best = candidate;
                    }
                    priority++;
                }
            }
        }
        return best;
    }

    @Override
    @NonNull
    public final String toString() {
        return "Arrangement [priority=" + this.priority + ", smallCount=" + this.smallCount + ", smallSize=" + this.smallSize + ", mediumCount=" + this.mediumCount + ", mediumSize=" + this.mediumSize + ", largeCount=" + this.largeCount + ", largeSize=" + this.largeSize + ", cost=" + this.cost + "]";
    }
}
