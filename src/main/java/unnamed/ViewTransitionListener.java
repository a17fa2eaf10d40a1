/*
 * Animation listener for an ActionModeHost's mode view: it shows the view when the fade starts and
 * resets it when the fade ends.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTransitionListener extends Coroutines {
    public final ActionModeHost holder;

    public ViewTransitionListener(ActionModeHost host) {
        holder = host;
    }

     @Override
    public void onEnd() {
         // Restoring full alpha and dropping both the listener and the animation reference lets a
         // later fade start from a known state.
         holder.modeView.setAlpha(1.0f);
        holder.fadeAnimation.setListener(null);
        holder.fadeAnimation = null;
    }

    @Override
    public void onStart() {
        holder.modeView.setVisibility(View.VISIBLE);
        if (holder.modeView.getParent() instanceof View) {
            View parent = (View) holder.modeView.getParent();
            WeakHashMap<View, ViewAnimation> map = KeyboardRouter.viewAnimations;
            // The parent is refreshed only when it is a View.
            KeyboardRouter.impl.refresh(parent);
        }
    }
}
