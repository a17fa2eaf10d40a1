/*
 * Composable lambda that reads a content lambda from a Compose State each time it runs and then
 * calls it, so a new value in the State is used at the next composition instead of being fixed at
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;

public final class ContentStateWrapper extends Lambda implements Function2 {

    public final State<Function2<Composer, Integer, Unit>> content;

    public ContentStateWrapper(State<? extends Function2<? super Composer, ? super Integer, Unit>> stateRecord) {
        super(2);
        // The double cast only narrows the wildcard type, and the same State object is kept.
        this.content = (State<Function2<Composer, Integer, Unit>>) (State) stateRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            Function2 function2 = (Function2) this.content.getValue();
            // A null content value renders nothing, and the content lambda gets 0 as its int
            // argument.
            if (function2 != null) {
                function2.invoke(composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
