/*
 * Compose body that runs whatever content function the given State holds at the moment. Swapping
 * the state's value changes what is drawn without rebuilding this lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose
public final class ContentSlotLambda extends Lambda implements Function2 {
    public final State<Function2<Composer, Integer, Unit>> content;

    public ContentSlotLambda(State<? extends Function2<? super Composer, ? super Integer, Unit>> p0) {
        super(2);
        content = (State<Function2<Composer, Integer, Unit>>) p0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = ((Number) p1).intValue();
        // Only the low two bits are checked here. Flags 2 with a skipping composer skip, while
        // flags 0 or 1 call the content.
        if ((i & 3) != 2 || !composer.getSkipping()) { // Check for recomposition
            content.getValue().invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
