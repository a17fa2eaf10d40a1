/*
 * Composable lambda that shows PatientVaccinationsScreen for the value currently held by the
 * fragment's g property. It passes null for the next two parameters and 0 and 6 as the trailing
 * int arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 extends Lambda implements Function2 {

    public final InjectableFragment holder;

    public ContentLambda7(InjectableFragment injectableFragment) {
        super(2);
        this.holder = injectableFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 here. The body is skipped only when those bits equal 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // getValue() is read on every run of the body, so the screen always receives the
            // current value.
            PatientVaccinationsScreenKt.PatientVaccinationsScreen(this.holder.g.getValue(), null, null, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
