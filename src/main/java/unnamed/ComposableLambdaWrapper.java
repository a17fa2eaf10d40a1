/*
 * Adapts a stored composable body into a two-argument function that the Compose runtime can call
 * with a Composer and a changed-flags integer. The body runs only when the group cannot be
 * skipped.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;

    public ComposableLambdaWrapper(Function2<? super Composer, ? super Integer, Unit> function2) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low flag bits equal 2 and the composer reports skipping, nothing changed, so
        // the group's stored output is reused instead of running the body.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function2<Composer, Integer, Unit> function2 = this.content;
            if (function2 != null) {
                // A null body produces an empty group, and the body always receives 0 as its own
                // changed flags.
                function2.invoke(composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
