/*
 * Composable content taking the composer and its changed flags; it draws an ActionButton with the
 * default button shape, whose click goes through a remembered ClickHandler5 over onClick.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda extends Lambda implements Function2 {
   public final Function0<Unit> onClick;

   public ActionButtonLambda(Function0<Unit> onClick) {
      super(2);
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changedFlags = ((Number)changedArg).intValue();
      int skipBits = changedFlags & 11;
      // Redraws unless the masked flags equal 2, meaning no input changed, and the composer is
      // skipping.
      if (skipBits != 2 || !composer.getSkipping()) {
         composer.startReplaceableGroup(-1908022203);
         Function0<Unit> callback = this.onClick;
         boolean changed = composer.changed(callback);
         Object remembered = composer.rememberedValue();
         // A new ClickHandler5 is built only when onClick changed or nothing was remembered yet,
         // so recompositions pass ActionButton the same handler instance.
         if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ClickHandler5(callback);
            composer.updateRememberedValue(remembered);
         }

         Function0 handler = (Function0)remembered;
         composer.endReplaceableGroup();
         ActionButtonKt.ActionButton(handler, null, false, null, ButtonShape.DEFAULT_SHAPE, composer, 24576, 14);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
