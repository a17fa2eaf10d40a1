/*
 * A singleton of thin forwarding methods that call Canvas.drawGlyphs and the two Canvas.drawPatch
 * overloads, taking the canvas as the first argument so callers can reach these platform calls
 * through one object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

import org.jetbrains.annotations.NotNull;

public final class CanvasDrawer {
    @NotNull
    public static final CanvasDrawer INSTANCE = new CanvasDrawer();

    /**
     * Arguments pass straight through: glyph ids start at index i, positions start at index i2,
     * and i3 glyphs are drawn with the given font and paint.
     */
    public final void drawGlyphs(@NotNull Canvas canvas, @NotNull int[] iArr, int i, @NotNull float[] fArr, int i2, int i3, @NotNull Font font, @NotNull Paint paint) {
        canvas.drawGlyphs(iArr, i, fArr, i2, i3, font, paint);
    }

    /**
     * The RectF and Rect overloads differ only in the bounds type; paint carries no NotNull
     * annotation in either.
     */
    public final void drawPatchF(@NotNull Canvas canvas, @NotNull NinePatch ninePatch, @NotNull RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }

    public final void drawPatch(@NotNull Canvas canvas, @NotNull NinePatch ninePatch, @NotNull Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }
}
