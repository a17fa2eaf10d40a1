/*
 * Zero-argument lambda, shared through INSTANCE, whose invoke returns the same fixed message
 * string on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RumMissingRegistrationMessage extends Lambda implements Function0 {
   public static final RumMissingRegistrationMessage INSTANCE = new RumMissingRegistrationMessage(0);

   public RumMissingRegistrationMessage(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return "RUM feature is not registered, won't report NDK crash info as RUM error.";
   }
}
