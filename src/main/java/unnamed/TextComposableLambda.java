/*
 * Recomposition callback that runs a TextComposable again for the captured text.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda extends Lambda implements Function2 {

   public final int changedFlags;
   public final String text;


   public TextComposableLambda(String text, int changedFlags) {
      super(2);
      this.text = text;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      ((Number)flagsArg).intValue();
      // The change flags come from the captured value with bit 1 set and adjusted by
      // updateChangedFlags, not from the flags argument.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      new TextComposable(this.text).invoke(composer, flags);
      return Unit.INSTANCE;
   }
}
