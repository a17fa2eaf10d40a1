/*
 * Holds two float bounds, 0 and 4, set once when the class loads.
 */
package unnamed;

public final class FloatConstants2 {
    public static final float MIN;
    public static final float MAX;

    static {
        MIN = 0;
        MAX = 4;
    }
}
