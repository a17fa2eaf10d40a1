/*
 * Holds the suspended state of SocketClient.handleWebSocketEvent so it can be resumed. It keeps
 * the client, a label, the latest result, and fields for a message, an event and a reconnect flag.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.carealot.internal.data.service.eventstream.SocketClient", f = "SocketClient.kt", l = {132, 144, 167, 178}, m = "handleWebSocketEvent")
public final class HandleWebSocketEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object message;
    public Object event;
    public boolean reconnect;
    public final SocketClient client;

    public HandleWebSocketEventContinuation(SocketClient socketClient, Continuation<? super HandleWebSocketEventContinuation> continuation) {
        super((Continuation) continuation);
        this.client = socketClient;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        // Resuming stores the value, sets the highest bit of label, and calls handleWebSocketEvent
        // again with null and false as its middle arguments and this object as its continuation.
        return SocketClient.handleWebSocketEvent(this.client, null, false, this);
    }
}
