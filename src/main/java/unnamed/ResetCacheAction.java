/*
 * Callback that, when invoked, navigates the held NavHostController to the route of
 * EnlistRoute.NoClinicAvailable and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCacheAction extends Lambda implements Function0 {
    public final NavHostController host;

    public ResetCacheAction(NavHostController newHost) {
        super(0);
        this.host = newHost;
    }

    public final Object invoke() {
        // The route is looked up on every call rather than captured at construction.
        String route = EnlistRoute.NoClinicAvailable.INSTANCE.getRoute();
        this.host.navigate(route);
        return Unit.INSTANCE;
    }
}
