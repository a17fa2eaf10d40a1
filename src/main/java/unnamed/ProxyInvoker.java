/*
 * Captures a discontinuity's reason and two positions when built, so that ListenerSet can replay
 * the same onPositionDiscontinuity call to each Player.Listener it is given. The object holds no
 * other state.
 */
package unnamed;

/**
 * Forwards a position discontinuity, with its reason and both positions, to a
 * {@link PlayerApi.PlayerListener}.
 */
public final class ProxyInvoker implements androidx.media3.common.util.ListenerSet.Event {
    public final int discontinuityReason;
    public final androidx.media3.common.Player.PositionInfo first;
    public final androidx.media3.common.Player.PositionInfo second;

    public ProxyInvoker(int discontinuityReason, androidx.media3.common.Player.PositionInfo first, androidx.media3.common.Player.PositionInfo second) {
        this.discontinuityReason = discontinuityReason;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object o) {
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) o;
        // Throws NullPointerException for a null listener before the call.
        listener.getClass();
        // The order differs from the constructor: first goes as the old position, second as the
        // new one, and the reason comes last.
        listener.onPositionDiscontinuity(first, second, discontinuityReason);
    }
}
