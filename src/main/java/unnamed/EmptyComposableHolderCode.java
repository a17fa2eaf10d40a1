/*
 * Composable body that draws nothing: it skips to the group end when the changed flags and the
 * composer allow it, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmptyComposableHolderCode extends Lambda implements Function2 {
   public static final EmptyComposableHolderCode INSTANCE = new EmptyComposableHolderCode(2);

   public EmptyComposableHolderCode(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Here the mask is 3, so changed 2 gives 2 and allows a skip, while changed 3 gives 3 and
      // nothing is called.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

}
