/*
 * Composable content that shows the captured text in a rounded surface, padded on one side by the
 * card theme's padding and filled with the color scheme's surface color.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class StringContentLambda2 extends Lambda implements Function2 {
   public final String $content;

   public StringContentLambda2(String content) {
      super(2);
      this.$content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // Skipped when the change flags masked with 11 equal 2 and the composer allows skipping.
      if ((((Number)o1).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier.Companion companion = Modifier.Companion;
         // Each composition-local read sits in its own replaceable group, whose fixed key must
         // stay the same across compositions.
         composer.startReplaceableGroup(129816000);
         CardTheme cardTheme = (CardTheme)composer.consume(CompositionLocals.LocalCardTheme);
         composer.endReplaceableGroup();
         Modifier modifier = LayoutModifiers.padding(companion, cardTheme.getPadding(), 0.0F, 0.0F, 0.0F);
         // Uses the bubble shape for a message that is not in a group.
         RoundedCornerShape shape = BubbleShapes.forPosition(BubblePosition.NOT_IN_GROUP, true);
         composer.startReplaceableGroup(1911301531);
         AppColors colors = (AppColors)composer.consume(ColorKey.LocalColorScheme);
         composer.endReplaceableGroup();
         // The text content is remembered under a fixed key, so it is not recreated each time this
         // recomposes.
         SurfaceComposables.Surface(modifier, shape, colors.getSurface(), 0L, 0, ComposableLambdaKt.rememberComposableLambda(-712255516, true, new TextComposable(this.$content), composer, 54), composer, 1769472, 24);
      }

      return Unit.INSTANCE;
   }
}
