/*
 * Singleton zero-argument function that does nothing and returns Unit, usable wherever a no-op
 * callback is needed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction3 extends Lambda implements Function0 {
   public static final UnitAction3 INSTANCE = new UnitAction3(0);

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public UnitAction3(int arity) {
      super(arity);
   }
}
