/*
 * Composable body that draws PlaceholderComposables.lambda1 inside PatientTheme;
 * PlaceholderComposables holds this body as lambda2.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressPlaceholderLambda extends Lambda implements Function2 {
    public static final ProgressPlaceholderLambda INSTANCE = new ProgressPlaceholderLambda(2);

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();

        if ((($dirty & 11) != 2) || !$composer2.getSkipping()) {
            // Mask 3 leaves the first two arguments to PatientTheme's defaults, so only the
            // content lambda is supplied. lambda1 is set in the static block before lambda2.
            ComposeWidget.PatientTheme(null, false, (Function2) PlaceholderComposables.lambda1,
                    $composer2, 384, 3
            );
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ProgressPlaceholderLambda(int arity) {
        super(arity);
    }
}
