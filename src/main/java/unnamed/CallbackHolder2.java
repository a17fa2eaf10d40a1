/*
 * Compose modifier node that stores a layout-coordinates callback and, when onSessionEvent fires,
 * passes the received scope straight to it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class CallbackHolder2 extends Modifier.Node implements SessionListener
{
    @NotNull
    public Function1<? super LayoutCoordinates, Unit> callback;

    // This constructor is unreachable and always fails.
    public CallbackHolder2()
    {
        throw null;
    }

    public final void onSessionEvent(@NotNull IntrinsicMeasureScope intrinsicMeasureScope)
    {
        callback.invoke(intrinsicMeasureScope);
    }

    /**
     * Leaves callback unassigned, so it must be set before onSessionEvent runs or that call throws
     * NullPointerException.
     */
    public CallbackHolder2(int i)
    {
    }
}
