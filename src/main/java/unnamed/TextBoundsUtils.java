/*
 * Writes into rect the bounds of the characters from start to end of the text, measured with
 * paint's settings.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public final class TextBoundsUtils {
    public static final void measure(@NotNull Paint paint, @NotNull CharSequence charSequence, int start, int end,
            @NotNull Rect rect) {
        paint.getTextBounds(charSequence, start, end, rect);
    }
}
