/*
 * Returns a new PaintWrapper around a fresh Paint created with flags 7.
 */
package unnamed;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public final class PaintFactory {
    @NotNull
    public static final PaintWrapper createPaint() {
        return new PaintWrapper(new Paint(7));
    }
}
