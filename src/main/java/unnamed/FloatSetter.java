package unnamed;

public final class FloatSetter implements Updater.Callback {

    public final float value;


    public FloatSetter(float value) {
        this.value = value;
    }

    /**
     * Passes the stored volume level to the listener it is invoked with.
     */
    @Override
    public final void invoke(Object param1) {
        Player.PlayerListener listener = (Player.PlayerListener) param1;
        listener.onVolumeChangedLevel(value);
    }
}
