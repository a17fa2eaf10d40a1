/*
 * Holds one shared float constant, VALUE, equal to 4.
 */
package unnamed;

public final class Constants {
    public static final float VALUE = 4;
}
