/*
 * Time source with one method that returns the current time as a long count of milliseconds.
 */
package unnamed;

public interface ClockSource {
    long currentMillis();
}
