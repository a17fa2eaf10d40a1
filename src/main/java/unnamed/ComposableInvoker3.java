/*
 * Captures every argument of a DetailBody call so the same call can be replayed later with a new
 * composer. invoke ignores the changed value it is given. It reuses the stored flags instead, so
 * each replay renders the state, callbacks and modifier the holder was built with.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker3 extends Lambda implements Function2 {
   public final ClinicState state;
   public final Function0<Unit> onPrimary;
   public final Function0<Unit> onSecondary;
   public final Function0<Unit> onTertiary;
   public final Function0<Unit> onQuaternary;
   public final Modifier modifier;
   /**
    * Flags recorded at construction; on each replay they are combined with bit 1 and passed
    * through updateChangedFlags rather than taken from the caller.
    */
   public final int $$changed;
   /**
    * Stored default mask, handed unchanged to DetailBody on every replay.
    */
   public final int $$default;

   public ComposableInvoker3(ClinicState state, Function0<Unit> onPrimary, Function0<Unit> onSecondary, Function0<Unit> onTertiary, Function0<Unit> onQuaternary, Modifier modifier, int changed, int defaults) {
      super(2);
      this.state = state;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onTertiary = onTertiary;
      this.onQuaternary = onQuaternary;
      this.modifier = modifier;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The value passed to invoke is read and discarded; for example, captured flags of 6 become
      // updateChangedFlags(7) no matter what the caller sent.
      int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      UrgentCareDetailScreenKt.DetailBody(this.state, this.onPrimary, this.onSecondary, this.onTertiary, this.onQuaternary, this.modifier, $composer, i, this.$$default);
      return Unit.INSTANCE;
   }
}
