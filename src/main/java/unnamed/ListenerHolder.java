/*
 * Pairs a fixed ShutdownAction2 target with a replaceable EventSink that starts as the shared NoOp
 * sink, so the listener begins non-null.
 */
package unnamed;

public final class ListenerHolder {
    public static final NoOp NO_OP = new NoOp();
    public final ShutdownAction2 target;
    public EventSink listener;

    public ListenerHolder(ShutdownAction2 target) {
        this.target = target;
        this.listener = NO_OP;
    }

    public static final class NoOp implements EventSink {
        @Override
        public final void clear() {
        }

        @Override
        public final String getName() {
            // The no-op sink has no name and returns null.
            return null;
        }

        @Override
        public final void onEvent(long distance, String message) {
        }
    }
}
