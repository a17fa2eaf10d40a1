package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TimestampProvider {
    /**
     * Sets the time.
     */
    public void setTime(long d);

    /**
     * Returns the time.
     */
    public long getTime();

    /**
     * Creates a new tracker.
     */
    @NotNull
    default DrawCommands createTracker() {
        return new DrawCommandsImpl();
    }
}
