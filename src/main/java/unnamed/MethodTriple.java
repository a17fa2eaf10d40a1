/*
 * Immutable holder for three reflected Method objects, stored in the order the constructor
 * receives them.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodTriple
{
   public final Method primary;
   public final Method secondary;
   public final Method tertiary;

   public MethodTriple(Method first, Method second, Method third)
   {
      this.primary = first;
      this.secondary = second;
      this.tertiary = third;
   }
}
