/*
 * Forwards each float update of a ValueAnimator to one of two targets, chosen by kind. Kind 0
 * copies the value to both scale axes of a view. Any other kind passes it as progress to a
 * ProgressHolder.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatedValueListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                final ScaleTarget scaleTarget = (ClearTextDelegate) target;
                // Dereferences target, so a null target fails here with NullPointerException
                // before the animated value is read.
                scaleTarget.getClass();
                final float value = ((Float) animator.getAnimatedValue()).floatValue();
                final View view = scaleTarget.view;
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            default:
                final ProgressHolder holder = (ProgressHolder) target;
                // Same null check as the other branch, done before the progress is set.
                holder.getClass();
                final float amount = ((Float) animator.getAnimatedValue()).floatValue();
                holder.setProgress(amount);
                break;
        }
    }
}
