/*
 * Sends each typeface through the text appearance to the paint and then on to the wrapped decoder,
 * and forwards position changes unchanged. The paint is updated first, so it already uses the new
 * typeface when the delegate is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TypefaceDelegate extends BaseDecoder {

    public final BaseDecoder delegate;
    public final TextAppearanceSpec callback;
    public final Context context;
    public final TextPaint textPaint;

    public TypefaceDelegate(TextAppearanceSpec callback, Context context, TextPaint textPaint, BaseDecoder baseDecoder) {
        super(26);
        this.callback = callback;
        this.context = context;
        this.textPaint = textPaint;
        this.delegate = baseDecoder;
    }

    @Override
    public final void applyTypeface(@NonNull Typeface tf, boolean z) {
        this.callback.applyTypefaceToPaint(this.context, this.textPaint, tf);
        this.delegate.applyTypeface(tf, z);
    }

    @Override
    public final void setPosition(int i) {
        this.delegate.setPosition(i);
    }
}
