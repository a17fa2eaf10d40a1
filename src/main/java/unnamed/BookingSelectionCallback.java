/*
 * A no-argument callback. When run, it builds a BookingSelection event from the stored booking
 * action message's filter, passes that event to the stored handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookingSelectionCallback extends ArityLambda implements Function0<Object> {
    public final Function1<ChatEvent2, Unit> callback;
    public final ChatMessage message;

    public BookingSelectionCallback(Function1 function1, ChatMessage.BookingActionMessage bookingActionMessage) {
        super(0);
        this.callback = function1;
        this.message = bookingActionMessage;
    }

    @Override
    public final Object invoke() {
        // The cast always holds because the constructor accepts only a BookingActionMessage.
        this.callback.invoke(new ChatEvent2.BookingSelection(((ChatMessage.BookingActionMessage) this.message).filter));
        return Unit.INSTANCE;
    }
}
