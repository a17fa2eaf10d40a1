package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ActionHandler extends Modifier2.Node implements Dispatcher4 {
    @NotNull
    public Function1<? super Zoomable, Unit> callback;

    /**
     * This constructor always throws NullPointerException. Instances must be created through the
     * int constructor.
     */
    public ActionHandler() {
        if (true) {
            throw null;
        }
        super();
    }

    @Override
    public final void dispatch(@NotNull IntrinsicMeasureScope scope) {
        // callback must be assigned before the first dispatch.
        callback.invoke(scope);
    }

    public ActionHandler(int i) {
    }
}
