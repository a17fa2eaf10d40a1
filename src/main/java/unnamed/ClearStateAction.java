package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction extends LambdaBase implements Function0 {
    public final Host callback;

    public ClearStateAction(Host host) {
        super(0);
        this.callback = host;
    }

    @Override
    public final Object invoke() {
        String route = EnlistRoute.Offer.INSTANCE.route;
        // Navigates the host to the offer route when invoked; returns Unit for Function0.
        NavigationController.navigate(this.callback, route, null, 6);
        return Unit.INSTANCE;
    }
}
