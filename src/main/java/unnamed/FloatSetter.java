/*
 * A ListenerSet event that delivers the stored volume value to a Player.Listener's
 * onVolumeChanged.
 */
package unnamed;

public final class FloatSetter implements androidx.media3.common.util.ListenerSet.Event {

    public final float value;


    public FloatSetter(float value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object param1) {
        // Every listener in the set must be a Player.Listener, or this cast throws
        // ClassCastException.
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) param1;
        listener.onVolumeChanged(value);
    }
}
