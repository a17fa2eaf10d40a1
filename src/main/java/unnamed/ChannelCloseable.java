/*
 * Client-side web socket streams over an OkHttp exchange. Closing them reports the exchange's body
 * as finished, with request and response both marked done and no error.
 */
package unnamed;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okio.BufferedSink;
import okio.BufferedSource;

public final class ChannelCloseable extends RealWebSocket.Streams {
    public final Exchange ownerChannel;

    public ChannelCloseable(BufferedSource source, BufferedSink sink, Exchange exchange) {
        super(true, source, sink);
        this.ownerChannel = exchange;
    }

    @Override
    public final void close() {
        this.ownerChannel.bodyComplete(-1L, true, true, null);
    }
}
