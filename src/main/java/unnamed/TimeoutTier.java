/*
 * Three timeout tiers of 3000, 10000 and 35000 milliseconds.
 */
package unnamed;

public enum TimeoutTier {
    SMALL(3000),
    MEDIUM(10000),
    LARGE(35000);

    public final long timeoutMillis;

    TimeoutTier(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
