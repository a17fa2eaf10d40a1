/*
 * Relays each animation frame to the held ColorSink and, if the layout's drawable field also
 * implements ColorSink, to that drawable as well, then calls Code on every entry of the layout's
 * listener list. Nothing is cached between frames; each update reads the layout's fields again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarAnimationListener
    implements ValueAnimator.AnimatorUpdateListener
{
    public final ColorSink progressListener;
    public final AppBarLayout layout;

    public AppBarAnimationListener(AppBarLayout layout, ColorSink progressListener) {
        this.layout = layout;
        this.progressListener = progressListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int defaultStyle = AppBarLayout.s;
        var layout = this.layout;

        // Throws NullPointerException before any work if the layout is null.
        layout.getClass();

        // The animator must produce Float values, as from ValueAnimator.ofFloat; any other type
        // throws ClassCastException here.
        float value = (Float) animation.getAnimatedValue();

        progressListener.setAnimatedValue(value);

        Drawable backgroundDrawable = layout.o;

        if (backgroundDrawable instanceof ColorSink)
            ((ColorSink) backgroundDrawable).setAnimatedValue(value);

        // The cast is unchecked, so an element of another type fails only when the loop reaches
        // it.
        var listeners = (ArrayList<AppBarLayout.Z>) layout.k;

        for (var listener : listeners)
            listener.Code();
    }
}
