/*
 * Supplies a time reading in nanoseconds through its single method.
 */
package unnamed;

public interface NanoClock {
    long nanoTime();
}
