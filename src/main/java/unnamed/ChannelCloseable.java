package unnamed;

public final class ChannelCloseable extends RealWebSocket.Streams {
    public final HttpExchange ownerChannel;

    public ChannelCloseable(BufferedSource source, BufferedSink sink, HttpExchange exchange) {
        super(source, sink);
        this.ownerChannel = exchange;
    }

    /**
     * Closing reports the body complete to the exchange, with -1 and no exception.
     */
    @Override
    public final void close() {
        this.ownerChannel.bodyComplete(-1L, true, true, null);
    }
}
