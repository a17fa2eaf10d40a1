/*
 * Abstracts a clock that reports the current time in milliseconds.
 */
package unnamed;

public interface TimeSource2
{
    long getTimeMillis();
}
