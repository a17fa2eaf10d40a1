/*
 * Compose body that wraps ComposeViewContent for the given controller and params in PatientTheme.
 * It skips when its inputs are unchanged and the composer allows it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose
public final class CompositeLambda extends Lambda implements Function2 {
    public final ChatMessageState controller;
    public final ComposeViewHolder7 params;

    public CompositeLambda(RatingWidgetModel p0, ComposeViewHolder7 p1) {
        super(2);
        controller = p0;
        params = p1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = ((Number) p1).intValue();
        if ((i & 11) != 2 || !composer.getSkipping()) { // Check for recomposition
            // rememberComposableLambda keeps one lambda instance per key across recompositions and
            // updates its block. The theme therefore gets a stable content lambda that still uses
            // the current controller and params.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1593756742, true, new ComposeViewContent(controller, params), composer, 54), composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
