/*
 * Composable body that shows the referral tab content and forwards the stored tab-selection
 * callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentWrapper extends Lambda implements Function2 {
    public final Function1<RecordTab, Unit> onTabSelected;

    public ComposableContentWrapper(Function1<? super RecordTab, Unit> function1) {
        super(2);
        this.onTabSelected = (Function1<RecordTab, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // Skips the whole group when the change flags report no change and the composer allows
        // skipping; otherwise it draws again.
        if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 6;
            float f = 0.0f;
            int i2 = 12;
            // Always passes the referral tab instance, with null and 0f for the other slots; the
            // ints 6 and 12 go through as given.
            MyHealthScreenKt.ReferralTabContent(RecordTab.ReferralTab.INSTANCE, this.onTabSelected, null, f, composer, i, i2);
        }
        return Unit.INSTANCE;
    }
}
