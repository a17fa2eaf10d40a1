/*
 * Four-argument composable body taking a NavBackStackEntry, NavArguments, a Composer and changed
 * flags. It casts them, reads the flags' int value and draws nothing before returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LambdaHolder2Code extends Lambda implements QuadFunction {
   public static final LambdaHolder2Code INSTANCE = new LambdaHolder2Code(4);

   public LambdaHolder2Code(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object entryArg, Object argumentsArg, Object composerArg, Object changedArg) {
      NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
      NavArguments it = (NavArguments) argumentsArg;
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      return Unit.INSTANCE;
   }
}
