/*
 * Singleton composable body that renders ComposableContents.primaryContent inside
 * ComposeWidget.PatientTheme, so the FAQ screen appears themed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondaryContent extends Lambda implements Function2 {
    public static final SecondaryContent INSTANCE = new SecondaryContent(2);

    public SecondaryContent(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // As in PrimaryContent, changed masked with 11 equal to 2 plus a skipping composer is the
        // only case that skips.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            ComposeWidget.PatientTheme(
                    null, false, (Function2) ComposableContents.primaryContent, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
