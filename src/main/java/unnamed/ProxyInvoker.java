package unnamed;

/**
 * Forwards a position discontinuity, with its reason and both positions, to a
 * {@link PlayerApi.PlayerListener}.
 */
public final class ProxyInvoker implements Updater.Action {
    /**
     * Reason and positions are captured once so every listener receives the same values.
     */
    public final int discontinuityReason;
    public final PlayerApi.PositionInfo first;
    public final PlayerApi.PositionInfo second;

    public ProxyInvoker(int discontinuityReason, PlayerApi.PositionInfo first, PlayerApi.PositionInfo second) {
        this.discontinuityReason = discontinuityReason;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object o) {
        PlayerApi.PlayerListener listener = (PlayerApi.PlayerListener) o;
        // Throws right away when the listener is null, before the callback.
        listener.getClass();
        listener.onPositionDiscontinuity(discontinuityReason, first, second);
    }
}
