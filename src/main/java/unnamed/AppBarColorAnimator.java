/*
 * Animates an app bar's fill colour for a ValueAnimator by blending between the default colours of
 * two ColorStateLists. On each frame it reads the animated fraction, computes one ARGB colour and
 * passes it to the ColorSink. It also passes that colour to ScrimHelper when the layout's o and p
 * fields match targetKey, and then notifies the layout's k listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
   public final ColorStateList fromColors;

   public final ColorStateList toColors;

   public final ColorSink colorSetter;

   public final Integer targetKey;

   public final AppBarLayout appBarLayout;

  public AppBarColorAnimator(AppBarLayout appBarLayout, ColorStateList fromColors, ColorStateList toColors, ColorSink colorSetter, Integer targetKey) {
      this.appBarLayout = appBarLayout;
      this.fromColors = fromColors;
      this.toColors = toColors;
      this.colorSetter = colorSetter;
      this.targetKey = targetKey;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      int s = AppBarLayout.s;
      AppBarLayout appLayout = this.appBarLayout;
      // The animator must produce Float values, because the cast throws ClassCastException for any
      // other type.
      float fraction = (Float) animation.getAnimatedValue();
      // Only the default colours are blended, so state-specific colours in either list play no
      // part in the result.
      int c = ArgbEvaluatorCompat.getInstance().evaluate(fraction, this.fromColors.getDefaultColor(), this.toColors.getDefaultColor());
      // A single-colour ColorStateList is built, so every view state shows the same colour c.
      this.colorSetter.setFillColor(ColorStateList.valueOf(c));
      // The null checks come before equals, so nothing is dereferenced when o or p is unset.
      if (appLayout.o != null && appLayout.p != null && appLayout.p.equals(this.targetKey)) {
         ScrimHelper.IMPL.setTint(appLayout.o, c);
      }

   if (!appLayout.k.isEmpty()) {
      for (AppBarLayout.Z listener : (ArrayList<AppBarLayout.Z>) appLayout.k) {
         // This condition is the same for every listener, so when fillColor is null no listener in
         // k is called.
         if (colorSetter.drawableState.fillColor != null) {
            listener.Code();
         }
      }
   }
      }
}
