/*
 * Modifier.Node that acts as a Dispatcher4 by forwarding each dispatched LayoutCoordinates to its
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class ActionHandler extends Modifier.Node implements Dispatcher4 {
    @NotNull
    public Function1<? super LayoutCoordinates, Unit> callback;

    public ActionHandler() {
        super();
        if (true) {
            throw null;
        }
    }

    @Override
    public final void dispatch(@NotNull LayoutCoordinates scope) {
        // callback is not null-checked here, so it has to be assigned before the first dispatch.
        callback.invoke(scope);
    }

    /**
     * This constructor leaves callback unset.
     */
    public ActionHandler(int i) {
    }
}
