/*
 * Span that draws one emoji from the emoji metadata: it picks a paint reflecting the other
 * character styles on the text, fills the span's background when that paint has a background
 * color, then draws two chars of the emoji char array in the emoji typeface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;

public final class EmojiSpanDrawer extends Span
{
    /**
     * Reused across draws to avoid a new paint each time; it is reset from the incoming paint
     * before every use.
     */
    public TextPaint cachedPaint;
    
    public EmojiSpanDrawer(CodepointReader rasterizer) {
        super( rasterizer);
    }
    
    @Override
    public final void draw(@NonNull final Canvas canvas, @SuppressLint("UnknownNullness") final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, @NonNull final Paint paint) {
        TextPaint textPaint;
        if (text instanceof Spanned) {
            final Spanned spanned = (Spanned)text;
            final CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
            // A merged paint is built only when spans exist beyond this one; with none, or just
            // this span, the incoming paint is used if it is a TextPaint.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                if (this.cachedPaint == null) {
                    this.cachedPaint = new TextPaint();
                }
                this.cachedPaint.set(paint);
                for (int i = 0; i < spans.length; ++i) {
                    spans[i].updateDrawState(this.cachedPaint);
                }
                textPaint = this.cachedPaint;
            }
            else if (paint instanceof TextPaint) {
                textPaint = (TextPaint)paint;
            }
            else {
                textPaint = null;
            }
        }
        else if (paint instanceof TextPaint) {
            textPaint = (TextPaint)paint;
        }
        else {
            textPaint = null;
        }
        if (textPaint != null && textPaint.bgColor != 0) {
            final float right = x + this.width;
            final int color = textPaint.getColor();
            final Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            // Color and style are restored afterward since the same paint then draws the emoji.
            canvas.drawRect(x, (float)top, right, (float)bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        androidx.emoji2.text.EmojiCompat.get();
        Paint drawPaint = paint;
        if (textPaint != null) {
            drawPaint = textPaint;
        }
        final androidx.emoji2.text.MetadataRepo metadata = this.rasterizer.metadata;
        final Typeface emojiTypeface = metadata.mTypeface;
        final Typeface typeface = drawPaint.getTypeface();
        drawPaint.setTypeface(emojiTypeface);
        // Each emoji takes two chars, so index 3 draws chars 6 and 7; the original typeface is put
        // back afterward.
        canvas.drawText(metadata.mEmojiCharArray, this.rasterizer.index * 2, 2, x, (float)y, drawPaint);
        drawPaint.setTypeface(typeface);
    }
}
