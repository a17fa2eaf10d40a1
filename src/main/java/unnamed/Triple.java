/*
 * Immutable holder of three values, where only the first is typed by the generic parameter; the
 * no-argument constructor always throws.
 */
package unnamed;

public final class Triple<T>
{
   public final T first;
   public final Object second;
   public final Object third;

   public Triple(T first, Object second, Object third)
   {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public Triple()
   {
      throw null;
   }
}
