/*
 * Decides whether a platform Typeface needs synthetic weight or style, and builds the adjusted
 * face. Non-Typeface inputs, and cases that need no synthesis, come back unchanged. Below API 28
 * only the four Typeface style constants exist, so any weight becomes BOLD. From 28 on, the exact
 * target weight and italic flag go to C62.Code.Code.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build

object TypefaceSynthesizer {
    @JvmStatic
    fun synthesize(
        synthesis: Int,
        typefaceAndroid: Any,
        fontFamily: ar0,
        fontWeight: Cr0,
        fontStyle: Int
    ): Any {
        // Anything that is not a platform Typeface is returned as it was passed.
        val typeface = typefaceAndroid as? Typeface ?: return typefaceAndroid
        // Weight synthesis only makes a face heavier. The requested weight must reach Cr0.B while
        // the family's own weight is below it.
        val isWeightSyntheticNeeded =
            run {
                (yr0.Code(synthesis, 1) ||
                        yr0.Code(
                            synthesis,
                            2
                        )) && fontFamily.V() != fontWeight
            } &&
                    fontWeight >= Cr0.B &&
                    fontFamily.V() < Cr0.B

        val isStyleSyntheticNeeded =
            (
                    yr0.Code(synthesis, 1) ||
                            yr0.Code(synthesis, 3)
                    ) &&
                    !xr0.Code(fontStyle, fontFamily.I())

        return if (isWeightSyntheticNeeded || isStyleSyntheticNeeded) {
            if (Build.VERSION.SDK_INT < 28) {
                // Italic is applied only when style synthesis is needed and fontStyle matches 1.
                val targetStyle = isStyleSyntheticNeeded && xr0.Code(fontStyle, 1)

                val resultTypefaceStyle = if (isWeightSyntheticNeeded && targetStyle) {
                    Typeface.BOLD_ITALIC
                } else if (isWeightSyntheticNeeded) {
                    Typeface.BOLD
                } else if (targetStyle) {
                    Typeface.ITALIC
                } else {
                    Typeface.NORMAL
                }
                Typeface.create(typeface, resultTypefaceStyle)
            } else {
                // Without weight synthesis, the family's own weight is kept, so only the style
                // changes.
                val targetWeight =
                    if (isWeightSyntheticNeeded) {
                        fontWeight.V
                    } else {
                        fontFamily.V().V
                    }
                // Without style synthesis, the family's own italic state is kept.
                val italic =
                    if (isStyleSyntheticNeeded) {
                        xr0.Code(fontStyle, 1)
                    } else {
                        xr0.Code(
                            fontFamily.I(),
                            1,
                        )
                    }
                C62.Code.Code(typeface, targetWeight, italic)
            }
        } else {
            typefaceAndroid
        }
    }
}
