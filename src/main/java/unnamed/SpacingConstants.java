/*
 * Holds one shared spacing value, 16.0f, set once when the class loads.
 */
package unnamed;

public final class SpacingConstants {
    public static final float SPACING;

    static {
        SPACING = 16.0f;
    }
}
