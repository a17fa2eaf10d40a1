/*
 * Contract for arithmetic on long time amounts, including a saturating add, an infinity test and a
 * conversion from milliseconds to a RangedUri.
 */
package unnamed;

public interface TimeMath {

   long absolute(long c);

   long add(long a, long b);

   long negate(long amount);

   long addSaturated(final long a, final long b);

   long subtract(final long a, final long b);

   long divide(long dividend, long divisor);

   boolean isInfinite();

   long multiply(final long duration, final long factor);

   RangedUri toRange(long milliSeconds);

   long zero();
}
