/*
 * Kotlin Function2 that takes a Composer and an int and calls the DeviceOrientationListener
 * composable with the stored content and change flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final Function1<Integer, Unit> content;
    public final int changed;

    public ComposeContentLambda(int changed, Function1 content) {
        // Arity 2 matches the Composer and int arguments of invoke.
        super(2);
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // changed | 1 sets the lowest bit before updateChangedFlags; for example, changed 6
        // becomes 7.
        DeviceOrientationListenerKt.DeviceOrientationListener(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
