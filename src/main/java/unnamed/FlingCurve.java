/*
 * Precomputes a fling spline and answers, for an input fraction from 0 to 1, the distance reached
 * and its rate of change. A static block samples a cubic Bézier curve at 101 evenly spaced inputs
 * by bisection. getFlingResult then linearly interpolates between neighbouring samples and uses
 * the segment slope as the velocity. Results come back as immutable FlingResult values compared by
 * value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FlingCurve {
   /**
    * Distance values for inputs 0, 0.01, ..., 1.00; the last entry is fixed at exactly 1.
    */
   @NotNull
   public static final float[] DISTANCE_SAMPLES = new float[101];

   static {
      // Each sample is found by bisecting the curve parameter
      float[] inverseSamples = new float[101];
      // The lower bisection bounds are not reset per sample: each alpha is larger than the last
      // and the curve rises, so the previous solution is a valid lower bound and shortens the
      // search.
      float distanceLow = 0.0F;
      float inverseLow = 0.0F;
      for (int i = 0; i < 100; i++) {
         float alpha = (float) i / 100;
         float distanceHigh = 1.0F;
         float t;
         float oneMinusT;
         float weight;
         float cube;
         while (true) {
            t = (distanceHigh - distanceLow) / 2.0F + distanceLow;
            oneMinusT = 1.0F - t;
            weight = t * 3.0F * oneMinusT;
            cube = t * t * t;
            // x-coordinate of the cubic Bézier with control values 0, 0.175, 0.35, 1 at parameter
            // t; the search stops once it is within 1e-5 of alpha.
            float estimate = (t * 0.35000002F + oneMinusT * 0.175F) * weight + cube;
            if (Math.abs(estimate - alpha) < 1e-05) {
               break;
            }
            if (estimate > alpha) {
               distanceHigh = t;
               continue;
            }
            distanceLow = t;
         }
         // The y-coordinate at the same t, from control values 0, 0.5, 1, 1, is the stored
         // distance; for alpha 0 the search ends near t = 0, giving a distance near 0.
         DISTANCE_SAMPLES[i] = (oneMinusT * 0.5F + t) * weight + cube;
         float inverseHigh = 1.0F;
         float s;
         float oneMinusS;
         float inverseWeight;
         float inverseCube;
         while (true) {
            s = (inverseHigh - inverseLow) / 2.0F + inverseLow;
            oneMinusS = 1.0F - s;
            inverseWeight = s * 3.0F * oneMinusS;
            inverseCube = s * s * s;
            // Same bisection with the two curves swapped, solving for the parameter whose y equals
            // alpha.
            float estimate = (oneMinusS * 0.5F + s) * inverseWeight + inverseCube;
            if (Math.abs(estimate - alpha) < 1e-05) {
               break;
            }
            if (estimate > alpha) {
               inverseHigh = s;
               continue;
            }
            inverseLow = s;
         }
         inverseSamples[i] = (s * 0.35000002F + oneMinusS * 0.175F) * inverseWeight + inverseCube;
      }
      // The loops stop at index 99, so both end points are set to 1 directly.
      inverseSamples[100] = 1.0F;
      DISTANCE_SAMPLES[100] = 1.0F;
   }

   @NotNull
   public static FlingCurve.FlingResult getFlingResult(float x) {
      float sampleCount = 100;
      // Truncation picks the sample at or below x; for example, x = 0.257 gives index 25 and the
      // segment from 0.25 to 0.26.
      int index = (int) (sampleCount * x);
      float velocityCoefficient;
      float distanceCoefficient;
      if (index < 100) {
         float start = index / sampleCount;
         int next = index + 1;
         float[] samples = DISTANCE_SAMPLES;
         float startValue = samples[index];
         // Velocity is the slope of that segment: the change between the two samples divided by
         // the 0.01 step.
         velocityCoefficient = (samples[next] - startValue) / (next / sampleCount - start);
         // MathUtils.pointOnLine receives x, the segment start, that slope and the start sample to
         // produce the distance.
         distanceCoefficient = MathUtils.pointOnLine(x, start, velocityCoefficient, startValue);
      } else {
         // For x of 1 or more the fling is treated as finished: full distance and zero velocity.
         distanceCoefficient = 1.0F;
         velocityCoefficient = 0.0F;
      }

      return new FlingCurve.FlingResult(distanceCoefficient, velocityCoefficient);
   }

   public static final class FlingResult {
      public final float distanceCoefficient;
      public final float velocityCoefficient;

      public FlingResult(float distanceCoefficient, float velocityCoefficient) {
         this.distanceCoefficient = distanceCoefficient;
         this.velocityCoefficient = velocityCoefficient;
      }

      /**
       * Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches Float.hashCode
       * below, so equal results hash alike.
       */
      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof FlingCurve.FlingResult)) {
            return false;
         }
         FlingCurve.FlingResult result = (FlingCurve.FlingResult) other;
         float otherDistance = result.distanceCoefficient;
         if (Float.compare(this.distanceCoefficient, otherDistance) != 0) {
            return false;
         }
         return Float.compare(this.velocityCoefficient, result.velocityCoefficient) == 0;
      }

      @Override
      public final int hashCode() {
         // Combines both fields with the usual factor of 31, distance first.
         int hash = Float.hashCode(this.distanceCoefficient) * 31;
         return Float.hashCode(this.velocityCoefficient) + hash;
      }

      @Override
      @NotNull
      public final String toString() {
         return ComposeHashHelper.appendFloatAndChar(new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient)
                 .append(", velocityCoefficient="), this.velocityCoefficient, ')');
      }
   }
}
