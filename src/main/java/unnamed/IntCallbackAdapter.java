/*
 * Adapts a ChatEvent2 callback to one taking a number: each call wraps the argument's int value in
 * a RedirectToCategoryFromWebView event and passes it on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntCallbackAdapter extends Lambda implements Function1 {
    public final Function1<ChatEvent2, Unit> callback;

    public IntCallbackAdapter(final Function1<? super ChatEvent2, Unit> callback) {
        super(1);
        this.callback = (Function1<ChatEvent2, Unit>)callback;
    }

    @Override
    public final Object invoke(final Object o) {
        this.callback.invoke(new ChatEvent2.RedirectToCategoryFromWebView(((Number)o).intValue()));
        return Unit.INSTANCE;
    }
}
