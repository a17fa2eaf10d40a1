/*
 * Corner size given as a fraction of the shorter side of the bounds. Equality and hash depend only
 * on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    public RelativeCornerSize(float percent) {
        super();
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(@NonNull RectF bounds) {
        // Bounds of 200x100 with 0.5 give a 50-pixel corner.
        return Math.min(bounds.width(), bounds.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeCornerSize)) {
            return false;
        } else {
            float otherPercent = ((RelativeCornerSize)other).percent;
            return this.percent == otherPercent;
        }
    }

    @Override
    public final int hashCode() {
        // Boxes the fraction into a one-element array, so the hash is 31 plus the Float hash of
        // percent.
        Object[] values = new Object[]{this.percent};
        return Arrays.hashCode(values);
    }
}
