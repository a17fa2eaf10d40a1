/*
 * Runnable that passes a loaded Typeface to the listener of a TypefaceLoader callback and does
 * nothing if no listener is set. target must be a TypefaceLoader.Callback, or run throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplier implements Runnable {
    public final FontCallback target;
    public final Typeface typeface;

    public TypefaceApplier(FontCallback target, Typeface typeface) {
        this.target = target;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        FontLoader.Listener font = ((TypefaceLoader.Callback) target).listener;
        if (font != null) {
            font.onTypeface(typeface);
        }
    }
}
