/*
 * Marks the delegate's edit text inactive when the animation ends. Android also calls
 * onAnimationEnd after a cancel, so a cancelled fade has the same effect.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FadeOutListener extends AnimatorListenerAdapter {
  public final ClearTextDelegate delegate;

  public FadeOutListener(ClearTextDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    delegate.editText.setActive(false);
  }
}
