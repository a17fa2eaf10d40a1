/*
 * Adapts a java.util.Random, supplied by subclasses through getRandom, to the Random2 methods.
 * Each override forwards to one call on that Random.
 */
package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public abstract class RandomBase extends Random2 {
   public RandomBase() {
   }

   /**
    * The int argument is not read.
    */
   public RandomBase(int marker) {
   }

   @NotNull
   public abstract Random getRandom();

   @Override
   public final double nextDoubleUnit() {
      return this.getRandom().nextDouble();
   }

   @Override
   public final int nextInt2() {
      return this.getRandom().nextInt();
   }

   // Upper bitCount bits of a random int; 0 when bitCount is not positive.
   @Override
   public final int nextBits(int bitCount) {
      // For bitCount 3, -3 >> 31 is -1, so the mask keeps nextInt() >>> 29, a value from 0 to 7.
      // For 0 the mask is 0.
      return (-bitCount >> 31) & (this.getRandom().nextInt() >>> (32 - bitCount));
   }

   @Override
   public final int nextIntLimit(int bound) {
      return this.getRandom().nextInt(bound);
   }

   @Override
   public final long nextLong2() {
      return this.getRandom().nextLong();
   }
}
