/*
 * Holds shared FloatSize values of one to four dimensions, each with every component set to
 * positive or to negative infinity. All of them are built once in the static block. A factory
 * method makes an AnimatableValue that starts from a given float.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SpringSizeDefaults {

    @NotNull
    public static final FloatSize1D positiveInfinity1D;


    @NotNull
    public static final FloatSize2D positiveInfinity2D;


    @NotNull
    public static final FloatSize3D positiveInfinity3D;


    @NotNull
    public static final FloatSize4D positiveInfinity4D;


    @NotNull
    public static final FloatSize1D negativeInfinity1D;


    @NotNull
    public static final FloatSize2D negativeInfinity2D;


    @NotNull
    public static final FloatSize3D negativeInfinity3D;


    @NotNull
    public static final FloatSize4D negativeInfinity4D;


    /**
     * Returns a new AnimatableValue on every call, each using the same shared
     * ElevationDefault.defaultSpring.
     */
    public static AnimatableValue createSpring(float initValue) {
        return new AnimatableValue(initValue, ElevationDefault.defaultSpring, Float.valueOf(0.01F), 8);
    }

    static {
        // The static block runs when the class initializes, so each field is set before any code
        // can read it.
        positiveInfinity1D = new FloatSize1D(Float.POSITIVE_INFINITY);
        positiveInfinity2D = new FloatSize2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        positiveInfinity3D = new FloatSize3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        positiveInfinity4D = new FloatSize4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        negativeInfinity1D = new FloatSize1D(Float.NEGATIVE_INFINITY);
        negativeInfinity2D = new FloatSize2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        negativeInfinity3D = new FloatSize3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        negativeInfinity4D = new FloatSize4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
    }
}
