/*
 * Composable lambda that draws an action button whose click runs the stored content callback,
 * unless the skippable flag is set.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRunner extends Lambda implements Function2 {
   public final boolean $skippable;
   public final Function0<Unit> $content;

   public ComposableRunner(Function0 $content, boolean $skippable) {
      super(2);
      this.$skippable = $skippable;
      this.$content = $content;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Skips when the flags show no changed inputs and recomposition may be skipped.
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else if (!this.$skippable) {
         ActionButtonKt.ActionButton(this.$content, null, false, null, ButtonComposables3.actionContent, composer, 24576, 14);
      }

      return Unit.INSTANCE;
   }
}
