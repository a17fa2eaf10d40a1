/*
 * Interface for two long time readings in microseconds, one monotonic and one wall-clock.
 */
package unnamed;

public interface ClockSource2 {
    long getMonotonicTimeUs();

    long getWallClockTimeUs();
}
