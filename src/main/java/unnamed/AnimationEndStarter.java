/*
 * Clears the dropdown controller's state when the watched animation ends, then starts that
 * controller's fade-in animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndStarter extends AnimatorListenerAdapter {
    public final DropdownIconController dropdownDelegate;

    public AnimationEndStarter(DropdownIconController controller) {
        super();
        this.dropdownDelegate = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DropdownIconController delegate = this.dropdownDelegate;
        // The state is cleared before the fade-in starts, so the fade-in runs on an already
        // cleared dropdown.
        delegate.clearDropDownState();
        delegate.fadeInAnimator.start();
    }
}
