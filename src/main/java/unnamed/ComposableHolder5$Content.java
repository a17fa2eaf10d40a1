/*
 * A composable body kept as one shared instance. It draws PlaceholderContent.CONTENT unless
 * Compose reports that nothing changed and the composer can skip.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableHolder5$Content extends Lambda implements Function2 {
   public static final ComposableHolder5$Content INSTANCE = new ComposableHolder5$Content(2);

   public ComposableHolder5$Content(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // The body is skipped only when changed masked by 11 equals 2 and getSkipping is true. In
      // that case skipToGroupEnd keeps the output from the last composition.
      if ((((Number)changed).intValue() & 11) != 2 || !composer.getSkipping()) {
         PlaceholderContent.CONTENT.draw(0.0F, 3072, 7, 0L, composer, null);
         return Unit.INSTANCE;
      }

      composer.skipToGroupEnd();
      return Unit.INSTANCE;
   }
}
