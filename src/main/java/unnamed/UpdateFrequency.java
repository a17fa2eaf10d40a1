package unnamed;

/**
 * Named interval presets; NEVER carries 0 rather than a very long interval.
 */
public enum UpdateFrequency {
    FREQUENT(100L),
    AVERAGE(500L),
    RARE(1000L),
    NEVER(0L);

    public final long intervalMillis;

    UpdateFrequency(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
