/*
 * Shrinks a view as a back gesture progresses and animates it back to full size. setProgress
 * scales the view down by fixed pixel amounts toward its bottom edge and counter-scales its
 * children vertically. createAnimator returns an animation that restores scale 1 on the view and
 * its children.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MaterialBackAnimationHelper;

public final class ScaleTransition extends MaterialBackAnimationHelper<View> {

  public final float shrinkWidth;
  public final float shrinkHeight;

  public ScaleTransition(@NonNull View view) {
    super(view);
    final Resources res = view.getResources();
    // The shrink amounts, in pixels, come from two dimension resources.
    shrinkWidth = res.getDimension(2131165525);
    shrinkHeight = res.getDimension(2131165526);
  }

  public final AnimatorSet createAnimator() {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1f),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f));
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      // Children return to vertical scale 1 together with the parent, undoing the counter-scaling
      // applied in setProgress.
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1f));
      }
    }
    animatorSet.setInterpolator(new FastOutSlowInInterpolator());
    return animatorSet;
  }

  public final View getView() {
    return view;
  }

  public final void setProgress(float progress) {
    float easingProgress = interpolateProgress(progress);
    float width = view.getWidth();
    float height = view.getHeight();
    // An unmeasured view has zero size, and returning early avoids dividing by it.
    if (width <= 0f || height <= 0f) {
      return;
    }

    // Fixed pixel amounts become scale fractions. For example, shrinkWidth 24 over width 480 gives
    // 0.05, so full eased progress yields scaleX 0.95 and halfway yields 0.975.
    float xDistance = shrinkWidth / width;
    float yDistance = shrinkHeight / height;
    float scaleX;
    float scaleY;
    float justifyXProgress = AnimationUtils.lerp(0f, xDistance, easingProgress);
    float justifyYProgress = AnimationUtils.lerp(0f, yDistance, easingProgress);
    scaleX = 1f - justifyXProgress;
    scaleY = 1f - justifyYProgress;
    view.setScaleX(scaleX);
    view.setPivotY(height); // scale based at the bottom
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // Each child pivots on the parent's top edge and is scaled by scaleX/scaleY, so its
        // combined vertical scale matches scaleX. For example, 0.95 over 0.9 gives about 1.056,
        // which times 0.9 is 0.95. A zero scaleY falls back to 1.
        child.setPivotY(-child.getTop());
        child.setScaleY(scaleY != 0 ? scaleX / scaleY : 1f);
      }
    }
  }
}
