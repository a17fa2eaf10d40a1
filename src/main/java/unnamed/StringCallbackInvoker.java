/*
 * Function0 that, on each invoke, reads id from the captured VideoItem and passes it to callback,
 * then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackInvoker extends Lambda implements Function0 {
    public final Function1<String, Unit> callback;
    public final VideoCatalog.VideoItem source;

    public StringCallbackInvoker(Function1<? super String, Unit> callback, VideoCatalog.VideoItem source) {
        super(0);
        this.callback = (Function1<String, Unit>) callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The id is read at call time, not captured at construction.
        String id = this.source.id;
        this.callback.invoke(id);
        return Unit.INSTANCE;
    }
}
