/*
 * Adapts a three-argument composable body to the two-argument composable form by forwarding the
 * stored flags and the composer, unless the composer may skip this group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableWrapper5 extends Lambda implements Function2 {
   public final Function3<Integer, Composer, Integer, Unit> content;
   public final int flags;

   public ComposableWrapper5(Function3<? super Integer, ? super Composer, ? super Integer, Unit> content, int flags) {
      super(2);
      this.content = (Function3<Integer, Composer, Integer, Unit>) content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      // Skips the content when nothing changed and the composer allows skipping.
      if (((((Number) second).intValue() & 11) != 2 || !composer.getSkipping())) {
         int dirty = 0;
         // The inner body always gets 0 as its changed mask, so it is told nothing about which of
         // its arguments changed.
         this.content.invoke(this.flags, composer, dirty);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
