/*
 * Composable body that takes a content lambda and works out its change flags. It then either skips
 * the group or invokes the content with part of those flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableHolder3Code extends Lambda implements Function3 {

   public static final ComposableHolder3Code INSTANCE = new ComposableHolder3Code(3);


   @Override
   public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
      Function2 content = (Function2)contentArg;
      Composer composer = (Composer)composerArg;
      int flags = ((Number)changedArg).intValue();
      int changed = flags;
      // The content is compared only when the bits with values 2 and 4 are both clear in the
      // incoming flags: changed content adds 4 and unchanged content adds 2.
      if((flags & 6) == 0) {
         if(composer.changed(content)) {
            changed = 4;
         } else {
            changed = 2;
         }

         changed |= flags;
      }

      // Example: flags 16 with unchanged content give 18, and 18 & 19 is 18, so the group is
      // skipped if the composer is skipping; otherwise the content gets changed & 14.
      if((changed & 19) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         content.invoke(composer, Integer.valueOf(changed & 14));
      }

      return Unit.INSTANCE;
   }

   public ComposableHolder3Code(int arity) {
      super(arity);
   }
}
