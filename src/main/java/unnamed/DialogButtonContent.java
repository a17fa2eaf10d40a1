/*
 * Composable content lambda that draws a dialog's primary text button. Its label comes from a
 * string resource, its padding comes from the current card theme, and pressing it calls the held
 * onClick.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DialogButtonContent extends Lambda implements Function2 {
   public final Function0<Unit> onClick;

   public DialogButtonContent(Function0<Unit> onClick) {
      super(2);
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // When the changed flags show nothing new and the composer allows skipping, the group is
      // skipped and the earlier output is kept.
      if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         String text = StringResources_androidKt.stringResource(2131951644, composer);
         Modifier.Companion modifier = Modifier.Companion;
         // The theme read is wrapped in its own replaceable group, so the composition-local lookup
         // is tracked apart from the button call.
         composer.startReplaceableGroup(129816000);
         CardTheme theme = (CardTheme) composer.consume(CompositionLocals.LocalCardTheme);
         composer.endReplaceableGroup();
         ButtonKt4.TextPrimaryButton(text, androidx.compose.foundation.layout.C.C(modifier, theme.getPadding()), false, false, this.onClick, composer, 0, 12);
      }
      return Unit.INSTANCE;
   }
}
