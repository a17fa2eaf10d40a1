/*
 * Drives a View's ViewPropertyAnimator through a weak reference, so holding this wrapper does not
 * keep the view alive. Each method fetches the view first and does nothing once it has been
 * collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void animateTranslationY(float y) {
        View view = this.viewRef.get();
        if (view != null) {
            // Sets only the target value; ViewPropertyAnimator starts the animation on its own.
            view.animate().translationY(y);
        }
    }

    public final void animateAlpha(float alpha) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void setAnimationDuration(long durationMs) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(durationMs);
        }
    }

    public final void cancelAnimation() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setAnimationListener(final ViewAnimationCallback animationCallback) {
        View view = this.viewRef.get();
        if (view != null) {
            if (animationCallback != null) {
                // The adapter receives both the callback and the view; passing null instead clears
                // any listener set earlier on the animator.
                view.animate().setListener(new ViewAnimationCallbackAdapter(animationCallback, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }
}
