/*
 * A span that sets a TextPaint's underline and strike-through flags from two booleans fixed at
 * construction. Both flags are written on every draw, so false also clears a flag set earlier on
 * the same paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.jetbrains.annotations.NotNull;

public final class TextDecorationSpan extends CharacterStyle {

    public final boolean underline;
    public final boolean strikeThrough;

    public TextDecorationSpan(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint tp) {
        tp.setUnderlineText(this.underline);
        tp.setStrikeThruText(this.strikeThrough);
    }
}
