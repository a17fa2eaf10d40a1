/*
 * Groups a long array of times, a float array of samples and a count.
 */
package unnamed;

public final class SampleBuffer {
    public long[] times;
    public float[] samples;
    public int count;
}
