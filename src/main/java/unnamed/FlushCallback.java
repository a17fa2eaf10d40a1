/*
 * No-argument lambda bound to one AppNavigator2; each call runs popAll on that navigator and
 * returns Unit, so it can be passed wherever a callback is expected.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlushCallback extends Lambda implements Function0 {
    public final AppNavigator2 $owner;

    public FlushCallback(AppNavigator2 appNavigator) {
        super(0);
        this.$owner = appNavigator;
    }

    @Override
    public final Object invoke() {
        this.$owner.popAll();
        return Unit.INSTANCE;
    }
}
