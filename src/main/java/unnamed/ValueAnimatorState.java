/*
 * Groups the parts of an animated value: a draw state, an int timeline built from the duration, a
 * float holder built from alpha and a range state. It also has an untyped transformer slot and a
 * running flag, both left at their defaults.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ValueAnimatorState {
   @NotNull
   public final DrawState drawState;
   @NotNull
   public final MutableIntValue timeline;
   @NotNull
   public final ParcelableFloat interpolator;
   @NotNull
   public final CenteredRangeState bounds;
   public Object calendarTransformer;
   public boolean running;

   public ValueAnimatorState(int duration, float alpha, @NotNull DrawState drawState) {
      super();
      this.drawState = drawState;
      this.timeline = ViewFactory.newIntValue(duration);
      this.interpolator = JsonViewUtils.newFloatHolder(alpha);
      // The range state takes the duration together with the fixed values 30 and 100.
      this.bounds = new CenteredRangeState(duration, 30, 100);
   }
}
