/*
 * Restart lambda for the DaySlotList composable. It keeps the holder, the content list and the
 * changed flags, and each invoke calls ClinicScheduleScreen.DaySlotList with them and the Composer
 * from its first argument, ignoring the int second argument.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda extends Lambda implements Function2 {
    public final ClinicList<String> $content;
    public final int $$changed;
    public final SlotHolder $holder;

    public StringContentLambda(SlotHolder holder, ClinicList<String> content, int i) {
        super(2);
        this.$holder = holder;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer k = (Composer) o;
        ((Number) o1).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ClinicScheduleScreen.DaySlotList(this.$holder, this.$content, k, changed);
        return Unit.INSTANCE;
    }
}
