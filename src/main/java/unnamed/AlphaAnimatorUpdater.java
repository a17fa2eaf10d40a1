/*
 * Applies each animation frame's value to a view's alpha, reading the view from the stored
 * delegate on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextDelegate delegate;

    public AlphaAnimatorUpdater(ClearTextDelegate clearTextDelegate) {
        this.delegate = clearTextDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ScaleTarget scaleTarget = this.delegate;
        // Throws NullPointerException here if the delegate is null, before the animated value is
        // read.
        scaleTarget.getClass();
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        scaleTarget.view.setAlpha(floatValue);
    }
}
