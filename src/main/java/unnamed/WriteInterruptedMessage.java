/*
 * Zero-argument function, shared through one static instance, that returns a fixed message saying
 * a wait on a log event write was interrupted.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WriteInterruptedMessage extends Lambda implements Function0 {
   public static final WriteInterruptedMessage instance = new WriteInterruptedMessage(0);

   public WriteInterruptedMessage(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return "Log event write operation wait was interrupted.";
   }
}
