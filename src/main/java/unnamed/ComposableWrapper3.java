/*
 * Composable lambda that renders whatever content function the held State currently contains. The
 * State is read on each invocation, so a new value takes effect at the next recomposition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper3 extends Lambda implements Function2 {
    public final State<Function2<Composer, Integer, Unit>> content;

    public ComposableWrapper3(State<? extends Function2<? super Composer, ? super Integer, Unit>> state) {
        super(2);
        this.content = (State<Function2<Composer, Integer, Unit>>) (State) state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer is skipping, the group is skipped;
        // otherwise the current content is invoked with change flags 0.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            this.content.getValue().invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
