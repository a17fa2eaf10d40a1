/*
 * Holds the arguments of one ClinicMapContentKt.ContactInfoRow call so Compose can restart it.
 * invoke casts its first argument to Composer and replays the call with the two strings, the
 * modifier, the captured flags with bit 0 set and adjusted by updateChangedFlags, and mode.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ParamLambda extends Lambda implements Function2 {
   public final String first;
   public final String second;
   public final Modifier model;
   public final int flags;
   public final int mode;

   /**
    * The constructor takes flags first, but ContactInfoRow receives them fifth, after the
    * Composer, so the argument order must not be copied between the two.
    */
   public ParamLambda(int flags, int mode, Modifier model, String first, String second) {
      super(2);
      this.first = first;
      this.second = second;
      this.model = model;
      this.flags = flags;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();

      // For example, captured flags 4 become 5 before updateChangedFlags runs.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ClinicMapContentKt.ContactInfoRow(this.first, this.second, this.model, composer, updatedFlags, this.mode);
      return Unit.INSTANCE;
   }
}
