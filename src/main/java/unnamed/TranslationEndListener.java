/*
 * Animator listener that, when the animation ends, moves the transition's view back to zero
 * vertical translation and resets its progress to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationEndListener extends AnimatorListenerAdapter {
    public final ScaleTransition scaleTransition;

    public TranslationEndListener(ScaleTransition scaleTransition) {
        super();
        this.scaleTransition = scaleTransition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ScaleTransition transition = this.scaleTransition;
        transition.getView().setTranslationY(0f);
        transition.setProgress(0f);
    }
}
