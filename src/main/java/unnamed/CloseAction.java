/*
 * No-argument Kotlin function object that calls close on the navigator it holds and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction extends Lambda implements Function0 {
    public final AppNavigator2 controller;

    public CloseAction(AppNavigator2 controller) {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        this.controller.close();
        return Unit.INSTANCE;
    }
}
