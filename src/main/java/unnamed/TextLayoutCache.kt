/*
 * Computes height constraints for text sized to a given number of lines. It measures a one-line
 * and a two-line sample once, then caches the first-line height and the extra height per line in
 * fields that start as NaN. The companion's get reuses the previous instance, or the most recently
 * created one, when direction, style, density scale and font resolver all match; otherwise it
 * creates and remembers a new instance.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TextLayoutCache(
    val layoutDirection: LayoutDirection,
    val paragraphStyle: TextStyle,
    val densityProvider: Density,
    val fontFamilyResolver: FontFamilies.Resolver,
) {
    /**
     * This is the style used for both sample measurements, derived from paragraphStyle and the
     * layout direction.
     */
    val typefaceLoader = createParams(paragraphStyle, layoutDirection)
    var cachedLineHeight = Float.NaN
    var cachedFirstHeight = Float.NaN

    fun measureLineHeight(
        lines: Int,
        constraints: Constraints,
    ): Constraints {
        var singleLineHeight = cachedFirstHeight
        var doubleLineHeight = cachedLineHeight
        // NaN means the heights have not been measured yet; both are always measured and stored
        // together.
        if (singleLineHeight.isNaN() || doubleLineHeight.isNaN()) {
            val singleLineParagraph =
                ParagraphCache.measure(
                    text = LineConstants.SINGLE_LINE_BREAK,
                    style = typefaceLoader,
                    constraints = Constraints(),
                    density = densityProvider,
                    fontFamilyResolver = fontFamilyResolver,
                    maxLines = 1,
                )
            singleLineHeight = singleLineParagraph.height
            val doubleLineParagraph =
                ParagraphCache.measure(
                    text = LineConstants.DOUBLE_LINE_BREAK,
                    style = typefaceLoader,
                    constraints = Constraints(),
                    density = densityProvider,
                    fontFamilyResolver = fontFamilyResolver,
                    maxLines = 2,
                )
            // The difference gives the height each additional line adds. For example, a 20px
            // single line and a 46px double line give 26px per extra line.
            doubleLineHeight = doubleLineParagraph.height - singleLineHeight
            cachedFirstHeight = singleLineHeight
            cachedLineHeight = doubleLineHeight
        }
        // A single line keeps the incoming minHeight. For more lines the height is the first line
        // plus the extra lines, rounded and clamped to 0..maxHeight; for example, 3 lines give 20
        // + 2 × 26 = 72.
        fun heightForLines(lines: Int): Int {
            return if (lines == 1) {
                constraints.minHeight
            } else {
                Math.round(singleLineHeight + (lines - 1) * doubleLineHeight).coerceAtLeast(0)
                    .coerceAtMost(constraints.maxHeight)
            }
        }
        val height = heightForLines(lines)
        // Only minHeight changes; the widths and maxHeight pass through unchanged.
        return Constraints(
            minWidth = constraints.minWidth,
            maxWidth = constraints.maxWidth,
            minHeight = height,
            maxHeight = constraints.maxHeight,
        )
    }

    companion object {
        /**
         * A single shared slot that holds the most recently created instance.
         */
        var cachedInstance: TextLayoutCache? = null

        fun get(
            previous: TextLayoutCache?,
            layoutDirection: LayoutDirection,
            paragraphStyle: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamilies.Resolver,
        ): TextLayoutCache {
            // Density is compared by its scale value only, and the font resolver by identity.
            if (
                previous != null &&
                    layoutDirection == previous.layoutDirection &&
                    paragraphStyle == previous.paragraphStyle &&
                    density.density == previous.densityProvider.density &&
                    fontFamilyResolver === previous.fontFamilyResolver
            ) {
                return previous
            }

            // When the previous instance does not match, the shared slot is tried next.
            val recheckLocalCachedInstance = cachedInstance
            if (
                recheckLocalCachedInstance != null &&
                    layoutDirection == recheckLocalCachedInstance.layoutDirection &&
                    paragraphStyle == recheckLocalCachedInstance.paragraphStyle &&
                    density.density == recheckLocalCachedInstance.densityProvider.density &&
                    fontFamilyResolver === recheckLocalCachedInstance.fontFamilyResolver
            ) {
                return recheckLocalCachedInstance
            }

            return TextLayoutCache(
                    layoutDirection = layoutDirection,
                    paragraphStyle = createParams(paragraphStyle, layoutDirection),
                    densityProvider = density,
                    fontFamilyResolver = fontFamilyResolver,
                )
                .also { cachedInstance = it }
        }
    }
}
