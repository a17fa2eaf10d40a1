package unnamed

import android.util.Log
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import kotlin.math.min

/**
 * Picks the largest font size at which the text still fits its container and draws it.
 *
 * @param text The text to be displayed.
 * @param modifier The modifier to be applied to the layout.
 * @param color Color to apply to the text. If unspecified, the color of [style] is used.
 * @param suggestedFontSizes Candidate font sizes. Unless [autoSizeTextType] is [AutoSizeMode.VALID],
 *   only sp values are kept and they are sorted in ascending order.
 * @param autoSizeTextType Whether [suggestedFontSizes] is already known to be valid.
 * @param stepGranularityTextSize The step between generated font sizes; 1 px when not given in sp.
 * @param minFontSize The smallest generated font size; 0 px when not given in sp.
 * @param maxFontSize The largest generated font size; limited by the smaller side of the container.
 * @param fontStyle The font style to be applied to the text.
 * @param fontWeight The font weight to be applied to the text.
 * @param fontFamily The font family to be applied to the text.
 * @param letterSpacing The amount of space to add between each letter.
 * @param textDecoration The decorations to apply to the text (e.g., underline).
 * @param alignment The alignment of the text in its container; also decides the text alignment.
 * @param overflow How overflowing text should be handled.
 * @param softWrap Whether text should break at soft line breaks.
 * @param maxLines The maximum number of lines for the text to span.
 * @param minLines The minimum height in terms of minimum number of visible lines.
 * @param inlineContent Content to place in the text's inline placeholders.
 * @param onTextLayout Callback that is activated when text layout is completed.
 * @param style Additional style configuration for the text.
 * @param lineHeightScale The line height as a multiple of the font size; values below 1 are replaced by 1.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    suggestedFontSizes: List<TextUnit> = emptyList(),
    autoSizeTextType: AutoSizeMode,
    stepGranularityTextSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = TextUnit.Unspecified,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    alignment: Alignment = Alignment.TopStart,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    lineHeightScale: Float = 1f
) {
    // BoxWithConstraints supplies the constraints and maxWidth/maxHeight that every candidate size
    // is measured against and bounded by.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = alignment
    ) {
        // Explicit arguments win over [style], which wins over LocalTextStyle. The alignment is
        // also mapped to a TextAlign so that wrapped lines line up the same way as the box.
        val mergedStyle = LocalTextStyle.current.merge(
            style.copy(
                color = color.takeIf { it.isSpecified } ?: style.color,
                fontWeight = fontWeight ?: style.fontWeight,
                fontStyle = fontStyle ?: style.fontStyle,
                fontFamily = fontFamily ?: style.fontFamily,
                letterSpacing = letterSpacing.takeIf { it.isSpecified } ?: style.letterSpacing,
                textDecoration = textDecoration ?: style.textDecoration,
                textAlign = when (alignment) {
                    // Only the nine built-in alignments map to a TextAlign. A custom Alignment
                    // leaves it Unspecified.
                    Alignment.TopStart, Alignment.CenterStart, Alignment.BottomStart -> TextAlign.Start
                    Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter -> TextAlign.Center
                    Alignment.TopEnd, Alignment.CenterEnd, Alignment.BottomEnd -> TextAlign.End
                    else -> TextAlign.Unspecified
                }
            )
        )

        val layoutDirection = LocalLayoutDirection.current
        val density = LocalDensity.current
        val resolver = LocalFontFamilyResolver.current
        // Probing several sizes in one pass reuses recent layouts from the measurer's small cache
        // instead of laying them out again.
        val textMeasurer = rememberTextMeasurer(cacheSize = 8)

        // NaN, infinite or sub-1 scales fall back to 1, so the line height is never below the font
        // size. For example, 0.8 becomes 1.
        val scaledLineHeightScale = lineHeightScale.takeIf { it.isFinite() && it >= 1f } ?: 1f

        // True when the text does not fit the container at the given font size.
        val shouldMoveBackward: (TextUnit) -> Boolean = { fontSize ->
            textMeasurer.measure(
                text = text,
                style = mergedStyle.copy(
                    fontSize = fontSize,
                    lineHeight = fontSize * scaledLineHeightScale
                ),
                overflow = TextOverflow.Clip,
                softWrap = softWrap,
                maxLines = maxLines,
                constraints = constraints,
                layoutDirection = layoutDirection,
                density = density,
                fontFamilyResolver = resolver
            ).hasVisualOverflow
        }

        // Non-sp entries are dropped and the rest sorted ascending. If nothing is left, the result
        // is null, which switches to generated sizes. This is remembered per list, so the work
        // does not rerun on every recomposition.
        val validatedSuggestedFontSizes = if (autoSizeTextType != AutoSizeMode.VALID) {
            remember(suggestedFontSizes) {
                suggestedFontSizes.filter { it.isSp }.takeIf { it.isNotEmpty() }?.sortedBy { it.value }
            }
        } else {
            // The list is taken as given, so it must already hold sp values in ascending order.
            suggestedFontSizes
        }

        val fontSizeSP = validatedSuggestedFontSizes
            ?.let { sizes -> sizes.indices.searchRange({ sizes[it] }, shouldMoveBackward) }
            ?: run {
                // Generated sizes are whole pixels, capped by the container's smaller side. For
                // example, 300x120 dp at density 2 is 600x240 px, so the cap is 240 px.
                val containerSize = DpSize(maxWidth, maxHeight)
                val maxSp = remember(maxFontSize, containerSize, density) {
                    val containerPx = with(density) {
                        IntSize(containerSize.width.roundToPx(), containerSize.height.roundToPx())
                    }
                    val containerMinPx = min(containerPx.width, containerPx.height)
                    // A max given in sp is converted to px and clamped into 0..containerMinPx. Any
                    // other unit falls back to the container bound.
                    maxFontSize.takeIf { it.isSp }
                        ?.let { with(density) { it.roundToPx() }.coerceIn(0..containerMinPx) }
                        ?: containerMinPx
                }
                // A min is clamped to 0..maxSp, so the range is never inverted. The default is 0
                // px.
                val minSp = remember(minFontSize, maxSp, density) {
                    minFontSize.takeIf { it.isSp }
                        ?.let { with(density) { it.roundToPx() }.coerceIn(0..maxSp) }
                        ?: 0
                }
                val stepGranularity = remember(stepGranularityTextSize, minSp, maxSp, density) {
                    stepGranularityTextSize.takeIf { it.isSp }
                        ?.let {
                            // The upper bound is at least 1 because coerceIn throws when max <
                            // min, which happens when minSp == maxSp. A step of at least 1 px also
                            // keeps the progression advancing.
                            with(density) { it.roundToPx() }.coerceIn(1, (maxSp - minSp).coerceAtLeast(1))
                        }
                        ?: 1
                }
                // For example, 0..240 step 16 gives 0, 16, …, 240. 0..100 step 30 gives 0, 30, 60,
                // 90, so maxSp itself may be skipped.
                val sizesGenerated = remember(minSp, maxSp, stepGranularity) {
                    (minSp..maxSp) step stepGranularity
                }
                // This converts a px index back to sp for the search. It is remembered per density
                // so the lambda stays the same across recompositions.
                val map = remember(density) { { px: Int -> with(density) { px.toSp() } } }

                sizesGenerated.searchRange(map, shouldMoveBackward)
            }

        // A 0 sp size draws no visible text, so a warning is logged instead of failing silently.
        if (fontSizeSP == 0.sp) {
            Log.w(
                "AutoSizeText",
                "The text cannot be displayed. Please consider the following options:\n" +
                        "  1. Providing 'suggestedFontSizes' with smaller values that can be utilized.\n" +
                        "  2. Decreasing the 'stepGranularityTextSize' value.\n" +
                        "  3. Adjusting the 'minTextSize' parameter to a suitable value and ensuring the overflow parameter is set to \"TextOverflow.Ellipsis\"."
            )
        }

        // Measuring always used Clip, while drawing uses the caller's overflow.
        Text(
            text = text,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent,
            onTextLayout = onTextLayout,
            style =
            mergedStyle.copy(
                fontSize = fontSizeSP,
                lineHeight = fontSizeSP * scaledLineHeightScale
            )
        )
    }
}
