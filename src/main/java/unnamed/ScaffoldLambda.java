/*
 * Shared Compose body that draws the category list inside PatientTheme. It skips when nothing
 * changed and the composer allows it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose
public final class ScaffoldLambda extends Lambda implements Function2 {
    public static final ScaffoldLambda instance = new ScaffoldLambda(2);

    // Constructor
    public ScaffoldLambda(int p0) {
        super(p0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = ((Number) p1).intValue();
        if ((i & 11) != 2 || !composer.getSkipping()) { // Check for recomposition
            // categoryListContent is read from ComposableHolder at call time, and that holder's
            // snackbarContent in turn wraps this lambda's instance.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableHolder.categoryListContent, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
