/*
 * Interface for a long-to-long operation plus a combine that also takes an int.
 */
package unnamed;

public interface LongTransform {
    long apply(long value);

    long combine(int i, long value);
}
