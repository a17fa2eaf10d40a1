/*
 * Captures the arguments of one ProfileCard.Content call so Compose can restart it. When invoked
 * with a Composer, it replays that call with the stored size and timestamp and with change flags
 * recomputed from the captured ones.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamsLambda extends Lambda implements Function2 {
   public final float size;
   public final long timestamp;
   public final int flags;

   /**
    * Takes its parameters in the order Content takes them: size, then flags, then timestamp.
    */
   public FloatParamsLambda(float size, int flags, long timestamp) {
      super(2);
      this.size = size;
      this.timestamp = timestamp;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();

      // Bit 0 is set before updateChangedFlags adjusts the flags; for example, captured flags 6
      // become 7 first.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ProfileCard.Content(this.size, updatedFlags, this.timestamp, composer);
      return Unit.INSTANCE;
   }
}
