/*
 * Binds an index to a one-argument callback: invoking it calls the callback with that index, boxed
 * to Integer, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallbackLambda extends Lambda implements Function0 {
   public final Function1<Integer, Unit> $callback;
   public final int $index;

   public IndexedCallbackLambda(int index, Function1 callback) {
      super(0);
      this.$callback = callback;
      this.$index = index;
   }

   @Override
   public final Object invoke() {
      Integer index = this.$index;
      this.$callback.invoke(index);
      return Unit.INSTANCE;
   }
}
