/*
 * Converts colour spaces between the app's ColorSpaceWrapper model and
 * android.graphics.ColorSpace, in both directions. Each ColorSpaceDefaults constant pairs with the
 * ColorSpace.Named entry of the same name, so those spaces map to the platform's shared instances.
 * Custom RGB spaces travel as ColorSpaceRgbWrapper on one side and ColorSpace.Rgb on the other,
 * carrying name, primaries, white point and transfer behaviour. Anything neither function can
 * represent becomes sRGB.
 */
package unnamed

import android.graphics.ColorSpace
import java.util.function.DoubleUnaryOperator

fun toAndroidColorSpace(colorSpace: ColorSpaceWrapper): ColorSpace {
    // Constants are compared with equals first, so a wrapper equal to one of them takes its named
    // branch. Only other ColorSpaceRgbWrapper values reach the custom branch, and any other
    // wrapper type yields sRGB.
    return when (colorSpace) {
        ColorSpaceDefaults.SRGB -> ColorSpace.get(ColorSpace.Named.SRGB)
        ColorSpaceDefaults.ACES -> ColorSpace.get(ColorSpace.Named.ACES)
        ColorSpaceDefaults.ACESCG -> ColorSpace.get(ColorSpace.Named.ACESCG)
        ColorSpaceDefaults.ADOBE_RGB -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        ColorSpaceDefaults.BT2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
        ColorSpaceDefaults.BT709 -> ColorSpace.get(ColorSpace.Named.BT709)
        ColorSpaceDefaults.CIE_LAB -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
        ColorSpaceDefaults.CIE_XYZ -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        ColorSpaceDefaults.DCI_P3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
        ColorSpaceDefaults.DISPLAY_P3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        ColorSpaceDefaults.EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        ColorSpaceDefaults.LINEAR_EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        ColorSpaceDefaults.LINEAR_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        ColorSpaceDefaults.NTSC_1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
        ColorSpaceDefaults.PRO_PHOTO_RGB -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        ColorSpaceDefaults.SMPTE_C -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
        is ColorSpaceRgbWrapper -> {
            // Null when the wrapper has no parametric transfer function, which sends construction
            // to the function-based branch below. Gamma is passed as the last argument.
            val transferParams = colorSpace.transferFunction?.let { ParamsWrapper ->
                ColorSpace.Rgb.TransferParameters(
                    ParamsWrapper.a,
                    ParamsWrapper.b,
                    ParamsWrapper.c,
                    ParamsWrapper.d,
                    ParamsWrapper.e,
                    ParamsWrapper.f,
                    ParamsWrapper.gamma
                )
            }

            when {
                // With the parametric constructor, the platform derives both transfer functions
                // from the parameters, so the wrapper's oetf, eotf, minLuminance and maxLuminance
                // are not read here.
                transferParams != null -> {
                    ColorSpace.Rgb(
                        colorSpace.name,
                        colorSpace.primaries,
                        colorSpace.whitePoint.toArray(),
                        transferParams
                    )
                }
                else -> {
                    // The lambdas call back into the wrapper on every evaluation, and minLuminance
                    // and maxLuminance set the range of valid component values.
                    ColorSpace.Rgb(
                        colorSpace.name,
                        colorSpace.primaries,
                        colorSpace.whitePoint.toArray(),
                        DoubleUnaryOperator { x -> colorSpace.oetf(x) },
                        DoubleUnaryOperator { x -> colorSpace.eotf(x) },
                        colorSpace.minLuminance,
                        colorSpace.maxLuminance
                    )
                }
            }
        }
        else -> ColorSpace.get(ColorSpace.Named.SRGB)
    }
}

/**
 * Maps a platform ColorSpace back to a wrapper. Named spaces become their constant, other RGB
 * spaces become a new ColorSpaceRgbWrapper, and anything else becomes sRGB.
 */
fun fromAndroidColorSpace(colorSpace: ColorSpace): ColorSpaceWrapper {
    // A named platform space has an id equal to its ColorSpace.Named ordinal. Spaces built through
    // public constructors have a negative id, so they always fall to the else branch.
    return when (colorSpace.id) {
        ColorSpace.Named.SRGB.ordinal -> ColorSpaceDefaults.SRGB
        ColorSpace.Named.ACES.ordinal -> ColorSpaceDefaults.ACES
        ColorSpace.Named.ACESCG.ordinal -> ColorSpaceDefaults.ACESCG
        ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceDefaults.ADOBE_RGB
        ColorSpace.Named.BT2020.ordinal -> ColorSpaceDefaults.BT2020
        ColorSpace.Named.BT709.ordinal -> ColorSpaceDefaults.BT709
        ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceDefaults.CIE_LAB
        ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceDefaults.CIE_XYZ
        ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceDefaults.DCI_P3
        ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceDefaults.DISPLAY_P3
        ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceDefaults.EXTENDED_SRGB
        ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceDefaults.LINEAR_EXTENDED_SRGB
        ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceDefaults.LINEAR_SRGB
        ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceDefaults.NTSC_1953
        ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceDefaults.PRO_PHOTO_RGB
        ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceDefaults.SMPTE_C
        else -> {
            // A non-RGB space without a named id cannot be expressed as ColorSpaceRgbWrapper, so
            // the round trip loses it.
            if (colorSpace is ColorSpace.Rgb) {
                // Null unless the space was built from parametric transfer parameters, and the
                // wrapper's transferFunction is then null too.
                val transferParams = colorSpace.transferParameters
                // The luminance range is read from component 0 alone. The platform id is copied as
                // is.
                ColorSpaceRgbWrapper(
                    name = colorSpace.name,
                    primaries = colorSpace.primaries,
                    whitePoint = colorSpace.getWhitePoint().let { whitePointArray ->
                        if (whitePointArray.size == 3) {
                            // XYZ coordinates, convert to xy
                            val sum = whitePointArray[0] + whitePointArray[1] + whitePointArray[2]
                            // Divides each coordinate by the sum. XYZ (0.9505, 1.0, 1.089) sums to
                            // 3.0395, giving x ≈ 0.3127 and y ≈ 0.3290. A zero sum gives NaN or
                            // infinite coordinates.
                            ChromaticityPoint(whitePointArray[0] / sum, whitePointArray[1] / sum)
                        } else {
                            // Already xy coordinates
                            ChromaticityPoint(whitePointArray[0], whitePointArray[1])
                        }
                    },
                    transform = colorSpace.transform,
                    oetf = { x -> colorSpace.oetf.applyAsDouble(x) },
                    eotf = { x -> colorSpace.eotf.applyAsDouble(x) },
                    minLuminance = colorSpace.getMinValue(0),
                    maxLuminance = colorSpace.getMaxValue(0),
                    transferFunction = transferParams?.let { ParamsWrapper ->
                        TransferFunction(
                            ParamsWrapper.g,
                            ParamsWrapper.a,
                            ParamsWrapper.b,
                            ParamsWrapper.c,
                            ParamsWrapper.d,
                            ParamsWrapper.e,
                            ParamsWrapper.f
                        )
                    },
                    id = colorSpace.id
                )
            } else {
                // Fallback to sRGB if we can't handle the color space
                ColorSpaceDefaults.SRGB
            }
        }
    }
}
