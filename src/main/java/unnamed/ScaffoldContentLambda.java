/*
 * Stateless composable body that draws JOURNAL_NOTE_CONTENT inside the patient theme;
 * ComposableLambdas.SCREEN_CONTENT wraps it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScaffoldContentLambda extends Lambda implements Function2 {
    public static final ScaffoldContentLambda INSTANCE = new ScaffoldContentLambda(2);

    public ScaffoldContentLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // Skips when the change flags show no change and the composer is skipping.
        if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 384;
            // Passes null and false for the theme's first two arguments; 384 and 3 are forwarded
            // as given.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdas.JOURNAL_NOTE_CONTENT, composer, i, 3);
        }
        return Unit.INSTANCE;
    }
}
