/*
 * Composable content that, unless skipping is allowed, shows HealthSummary with the tab list from
 * RecordTab.Holder and the captured onChange callback, which receives a RecordTab.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda extends Lambda implements Function2 {

    public final Function1<RecordTab, Unit> onChange;

    public ThemedContentLambda(final Function1<? super RecordTab, Unit> onChange) {
        super(2);
        this.onChange = (Function1<RecordTab, Unit>) onChange;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final Composer composer = (Composer) composerArg;

        // When the masked flags equal 2 and the composer is skipping, nothing is recomposed and
        // the composer jumps to the end of the group.
        if ((((Number) changed).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MyHealthScreenKt.HealthSummary(((RecordTab.Holder) null).tabs, this.onChange, null, 0.0f, composer, 6, 12);
        }
        return Unit.INSTANCE;
    }
}
