package unnamed;

public interface TimeSource3 {

    /**
     * Returns the current time.
     */
    public long now();
}
