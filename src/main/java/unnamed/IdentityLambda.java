/*
 * Provides one shared single-argument function that checks its input is a ScreenCallbacks: a value
 * of another type makes invoke throw ClassCastException, while null passes through.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Returns its argument unchanged, only cast to ScreenCallbacks.
public final class IdentityLambda extends Lambda implements Function1 {
   public static final IdentityLambda INSTANCE = new IdentityLambda(1);

   @Override
   public final Object invoke(Object value) {
      return (ScreenCallbacks)value;
   }

   public IdentityLambda(int arity) {
      super(arity);
   }
}
