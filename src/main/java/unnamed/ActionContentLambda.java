/*
 * Draws an action button inside a composition, passing it the stored click callback and a shared
 * content lambda, unless Compose reports the group can be skipped.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda extends Lambda implements Function2 {
   public final kotlin.jvm.functions.Function0<Unit> action;

   public ActionContentLambda(Function0<Unit> action) {
      super(2);
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The group is skipped only when the masked flags equal 2 and the composer allows skipping;
      // any other flag value, such as 0, always emits the button.
      if (((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping())) {
         ComposableLambda content = ComposableSingletons.lambda1;
         ActionButtonKt.ActionButton(this.action, null, false, null, (Function2) content, composer, 24576, 14);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
