/*
 * Holds the float 0.5, produced by a raw-bits round trip that returns exactly 0.5f.
 */
package unnamed;

public final class HalfConstants {
    public static final float HALF = Float.intBitsToFloat(Float.floatToRawIntBits(0.5f));
}
