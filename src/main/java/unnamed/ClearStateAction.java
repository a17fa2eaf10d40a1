/*
 * Zero-argument Kotlin lambda that navigates the held NavHostController to the Offer route each
 * time it is invoked, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction extends Lambda implements Function0 {
    public final NavHostController callback;

    public ClearStateAction(NavHostController host) {
        super(0);
        this.callback = host;
    }

    @Override
    public final Object invoke() {
        // The route string is read from the Offer singleton on every call.
        String route = EnlistRoute.Offer.INSTANCE.getRoute();
        this.callback.navigate(route);
        return Unit.INSTANCE;
    }
}
