package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShutdownAction extends LambdaBase implements Function0 {
    public final Modifier2.Node target;

    public ShutdownAction(ServiceController controller, Owner owner) {
        super(0);
        this.target = controller;
    }

    public final Object invoke() {
        ((ServiceController) this.target).shutdown();
        return Unit.INSTANCE;
    }
}
