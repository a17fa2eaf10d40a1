/*
 * No-argument callback that shuts down the ServiceController it was built with and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class ShutdownAction extends Lambda implements Function0 {
    public final Modifier.Node target;

    public ShutdownAction(ServiceController controller, Owner owner) {
        super(0);
        this.target = controller;
    }

    /**
     * The field is declared as Modifier.Node, so it is cast back to ServiceController before
     * shutdown is called.
     */
    public final Object invoke() {
        ((ServiceController) this.target).shutdown();
        return Unit.INSTANCE;
    }
}
