/*
 * Listens to a ValueAnimator and, on every frame, stores the animated Float in the view's z field
 * and calls invalidate with the view's V field.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.media3.ui.V view;

    public AnimationUpdateListener(androidx.media3.ui.V view) {
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        androidx.media3.ui.V target = this.view;
        target.z = (Float) valueAnimator.getAnimatedValue();
        target.invalidate(target.V);
    }
}
