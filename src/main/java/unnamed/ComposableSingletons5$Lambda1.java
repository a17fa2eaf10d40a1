/*
 * Stateless composable content that draws a drawable resource as an icon, tinted with the primary
 * color from the AppColors held in a composition local; shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ComposableSingletons5$Lambda1 extends Lambda implements Function2 {

   /**
    * Single shared instance with arity 2 (composer and changed flags); it holds no state, so one
    * object serves every use.
    */
   public static final ComposableSingletons5$Lambda1 INSTANCE = new ComposableSingletons5$Lambda1(2);

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
         Painter painter = PainterResources_androidKt.painterResource(2131231169, composer, 0);
         // The lookup of the current colors is wrapped in its own replaceable group, which is
         // closed before the icon is drawn.
         composer.startReplaceableGroup(1911301531);
         AppColors colors = (AppColors) composer.consume(ColorKey.LocalColors);
         composer.endReplaceableGroup();
         MaterialIcons.icon(painter, null, null, colors.getPrimary(), composer, 56, 4);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public ComposableSingletons5$Lambda1(int arity) {
      super(arity);
   }
}
