package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCacheAction extends LambdaBase implements Function0 {
    public final Host host;

    public ResetCacheAction(Host newHost) {
        super(0);
        this.host = newHost;
    }

    public final Object invoke() {
        String route = EnlistRoute.NoClinicAvailable.INSTANCE.route;
        RequestDispatcher.dispatch(this.host, route, null, 6);
        return Unit.INSTANCE;
    }
}
