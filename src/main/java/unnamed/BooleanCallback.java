/*
 * Listener event that ListenerSet delivers by casting each listener to Player.Listener and
 * reporting the stored loading flag through onLoadingChanged.
 */
package unnamed;

public final class BooleanCallback implements androidx.media3.common.util.ListenerSet.Event {

     public final boolean value;

     public BooleanCallback(final boolean value) {
        super();
        this.value = value;
    }

     @Override
    public final void invoke(final Object obj) {
        ((androidx.media3.common.Player.Listener) obj).onLoadingChanged(this.value);
    }
}
