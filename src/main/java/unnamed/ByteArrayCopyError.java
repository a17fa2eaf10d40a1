/*
 * Singleton zero-argument Kotlin function that returns the fixed message for a ByteArray copy
 * whose destination is too small, for use as a lazily built error text.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ByteArrayCopyError extends Lambda implements Function0 {
   public static final ByteArrayCopyError INSTANCE = new ByteArrayCopyError(0);

   @Override
   public final Object invoke() {
      return "Cannot copy ByteArray, dest doesn't have enough space";
   }

   public ByteArrayCopyError(int arity) {
      super(arity);
   }
}
