/*
 * Shared float constants for a half value and a default thickness of one.
 */
package unnamed;

public final class FloatConstants {
    public static final float HALF = 0.5f;
    public static final float DEFAULT_THICKNESS = 1.0f;
}
