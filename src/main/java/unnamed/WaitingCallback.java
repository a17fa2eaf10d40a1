/*
 * A no-argument lambda that, each time it runs, passes the WAITING tracking details to the
 * callback captured at construction, so a caller can trigger this fixed tracking event without
 * supplying it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WaitingCallback extends Lambda implements Function0 {
    public final Function1<ChatTrackingEvent.ChatTrackingEventDetails, Unit> callback;

    public WaitingCallback(final Function1<? super ChatTrackingEvent.ChatTrackingEventDetails, Unit> callback) {
        super(0);
        this.callback = (Function1<ChatTrackingEvent.ChatTrackingEventDetails, Unit>)callback;
    }

    @Override
    public final Object invoke() {
        final Function1<ChatTrackingEvent.ChatTrackingEventDetails, Unit> callback = this.callback;
        final ChatTrackingEvent.ChatTrackingEventDetails waiting = ChatTrackingEvent.ChatTrackingEventDetails.WAITING;
        // Whatever the callback returns is ignored; Unit is returned regardless.
        callback.invoke(waiting);
        return Unit.INSTANCE;
    }
}
