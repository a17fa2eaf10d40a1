/*
 * Composable content lambda that draws an ActionButton wired to the captured click callback, with
 * fixed content from ButtonContentSingletons.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableContentLambda extends Lambda implements Function2 {
   public final Function0<Unit> $onClick;

   public ClickableContentLambda(Function0<Unit> onClick) {
      super(2);
      this.$onClick = onClick;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // When the change flags masked with 11 equal 2 and the composer allows skipping, this body
      // is skipped, and the button from the last composition stays as it was.
      if ((((Number)o1).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ComposableLambda content = ButtonContentSingletons.lambda3;
         ActionButtonKt.ActionButton(this.$onClick, null, false, null, content, composer, 24576, 14);
      }

      return Unit.INSTANCE;
   }
}
