/*
 * Re-runs the owner's content with the Composer it is given, using the flags stored at
 * construction rather than the flags passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableUpdateLambda extends Lambda implements Function2 {
   public final ComposableOwner owner;
   public final int changedFlags;

   public ComposableUpdateLambda(ComposableOwner owner, int changedFlags) {
      super(2);
      this.owner = owner;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 1 is forced on before conversion; stored flags of 6 become 7.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      this.owner.content(changed, composer);
      return Unit.INSTANCE;
   }
}
