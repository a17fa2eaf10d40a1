package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class ShutdownAction extends LambdaBase implements Function0 {
    public final Modifier.Node target;

    public ShutdownAction(ServiceController controller, Owner owner) {
        super(0);
        this.target = controller;
    }

    public final Object invoke() {
        ((ServiceController) this.target).shutdown();
        return Unit.INSTANCE;
    }
}
