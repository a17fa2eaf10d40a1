package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument lambda that binds one DisplayItem.Data to a callback, so each invoke calls the
 * callback with that item and returns Unit.
 */
public final class ReportCallbackInvoker extends Lambda implements Function0 {
    public final Function1<DisplayItem.Data, Unit> callback;
    /**
     * Fixed at construction, so every invoke passes this same item.
     */
    public final DisplayItem.Data item;

    public ReportCallbackInvoker(Function1<? super DisplayItem.Data, Unit> callback, DisplayItem.Data item) {
        super(0);
        this.callback = (Function1<DisplayItem.Data, Unit>) callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
