/*
 * Holds defaultColor, which is set once at class load to SkColors.white.
 */
package unnamed;

public final class DefaultValues {

    public static final long defaultColor;

    static {
        int i = SkColors.initMarker;
        defaultColor = SkColors.white;
    }
}
