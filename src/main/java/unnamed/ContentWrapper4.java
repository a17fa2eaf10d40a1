/*
 * Wraps a content callback as a two-argument composable lambda that draws an ActionButton with
 * Defaults.style.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper4 extends Lambda implements Function2 {
   public final Function0<Unit> content;

  public ContentWrapper4(Function0<Unit> content) {
      super(2);
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer $composer = (Composer) o;
      // The call skips only when the changed flags masked with 11 equal 2 and the composer reports
      // that it may skip; otherwise the button is composed again.
      if ((((Number) o1).intValue() & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         ActionButtonKt.ActionButton(this.content, null, false, null, Defaults.style, $composer, 24576, 14);
      }

      return Unit.INSTANCE;
   }
}
