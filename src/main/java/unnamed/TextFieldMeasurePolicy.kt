/*
 * Lays out a text field from children tagged Leading, Trailing, Label, TextField and Hint. measure
 * finds each child by its layout id and shrinks the constraints by the icons and padding before
 * sizing the field. It then places leading at the left and trailing at the right, with both
 * centred vertically. The label slides from a resting position toward the top padding as
 * animationProgress goes from 0 to 1. The intrinsic methods repeat the same lookup with a measure
 * function supplied by the caller. Every path throws NoSuchElementException when there is no
 * TextField child; the other children are optional.
 */
package unnamed

import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.util.fastFirstOrNull
import java.util.NoSuchElementException
import androidx.compose.ui.layout.Measurable

/**
 * Measure policy for a text field made of the children with the layout ids
 * "Leading", "Trailing", "Label", "TextField" and "Hint".
 */
class TextFieldMeasurePolicy(
    val singleLine: Boolean,
    val animationProgress: Float,
    val paddingValues: ContentPadding
) : MeasurePolicy2 {

    /**
     * Measures the children within [con] and places them. Leading and trailing children are
     * centered vertically; the label moves between its expanded and collapsed position
     * by [animationProgress].
     */
    override fun measure(cv: SurfaceFactory, fields: List<Measurable>, con: Long): LayoutResult {
        // Both paddings are rounded to pixels once and then reused when building constraints and
        // placing children.
        val topPadding = cv.roundToPx(paddingValues.top)
        val bottomPadding = cv.roundToPx(paddingValues.bottom)
        // This pixel value is the gap between the label offset and the text top (textTop). With a
        // label, it is also taken out of the height available to the text field.
        val heightConstraints = cv.roundToPx(TextFieldSizes.minHeight)

        // Minimums are dropped so the icons, label and hint may be smaller than the incoming
        // minimum; the maximums are kept.
        val looseConstraints = ConstraintsUtils.copy(con, minWidth = 0, minHeight = 0)

        // Measure Leading
        val leadingPlaceable =
            fields.fastFirstOrNull { it.layoutId == "Leading" }?.measure(looseConstraints)

        val leadingWidth = TextFieldLayoutUtils.widthOrZero(leadingPlaceable)

        // Measure trailing
        val trailingPlaceable = fields.fastFirstOrNull { it.layoutId == "Trailing" }
            ?.measure(ConstraintsExt.offset(looseConstraints, -leadingWidth, 0))

        // Despite its name, this is the combined leading plus trailing width, which the label and
        // text field give up horizontally. For example, leading 48 and trailing 24 give 72.
        val trailingWidth = TextFieldLayoutUtils.widthOrZero(trailingPlaceable) + leadingWidth

        // Measure Label
        val labelConstraints = ConstraintsExt.offset(
            looseConstraints,
            -trailingWidth,
            -bottomPadding
        )
        // The label gets the width left after both icons and the height less the bottom padding.
        val labelMeasured = fields.fastFirstOrNull { it.layoutId == "Label" }
            ?.measure(labelConstraints)
        val labelBaseline = if (labelMeasured != null) {
            // Falls back to the label height when the label has no first baseline
            labelMeasured.get(AlignmentLines.firstBaseline).let {
                if (it == Int.MIN_VALUE) labelMeasured.height else it
            }
        } else {
            0
        }

        // The text starts below whichever is larger, the label's baseline or the top padding. For
        // example, a baseline of 12 with a top padding of 16 gives 16.
        val baselineOffset = maxOf(labelBaseline, topPadding)

        // Measure textField
        val topPaddingAdjustment = if (labelMeasured != null) {
            -bottomPadding - heightConstraints - baselineOffset
        } else {
            -topPadding - bottomPadding
        }
        // With a label, the text field's height shrinks by the bottom padding, the gap and
        // baselineOffset (for example 8 + 4 + 16 = 28). Without a label it shrinks by the top and
        // bottom padding only. Its width shrinks by both icons in either case.
        val verticalConstraints = ConstraintsExt.offset(
            ConstraintsUtils.copy(con, minHeight = 0),
            -trailingWidth,
            topPaddingAdjustment
        )
        // The TextField child is required. Without it, measurement fails with the same message
        // that Kotlin's first() gives.
        val textFieldPlaceable = fields
            .fastFirstOrNull { it.layoutId == "TextField" }
            ?.measure(verticalConstraints)
            ?: throw NoSuchElementException("Collection contains no element matching the predicate.")

        // Measure Placeholder
        val placeholderPlaceable = fields.fastFirstOrNull { it.layoutId == "Hint" }
            ?.measure(ConstraintsUtils.copy(verticalConstraints, minWidth = 0))

        // The width is the widest of the text, label and hint, plus both icons, and never less
        // than the minimum from con. For example, text 200, label 120, hint 180 and icons 48 + 24
        // give 272.
        val width = maxOf(
            maxOf(
                textFieldPlaceable.width,
                maxOf(
                    TextFieldLayoutUtils.widthOrZero(labelMeasured),
                    TextFieldLayoutUtils.widthOrZero(placeholderPlaceable)
                )
            ) + TextFieldLayoutUtils.widthOrZero(leadingPlaceable) + TextFieldLayoutUtils.widthOrZero(trailingPlaceable),
            ConstraintsUtils.minSize(con),
        )
        // Height is computed by TextFieldSizes.height from the child heights, whether a label
        // exists, and baselineOffset.
        val height = TextFieldSizes.height(
            textFieldPlaceable.height,
            labelMeasured != null,
            baselineOffset,
            TextFieldLayoutUtils.heightOrZero(leadingPlaceable),
            TextFieldLayoutUtils.heightOrZero(trailingPlaceable),
            TextFieldLayoutUtils.heightOrZero(placeholderPlaceable),
            con,
            cv.density,
            paddingValues
        )

        // This lambda runs at placement time and uses the placeables and sizes captured above.
        return SurfaceFactory.createSurfaceDefault(cv, width, height) { scope ->
            if (labelMeasured != null) {
                // This is the label top at which its first baseline lands on the top padding,
                // clamped at 0. For example, padding 16 and baseline 12 give 4.
                val baseline = (topPadding - labelBaseline).coerceAtLeast(0)
                val textTop = baselineOffset + heightConstraints

                leadingPlaceable?.let {
                    // Centring: multiplying by 1 leaves the value unchanged, so an icon 24 high in
                    // a field 56 high gets y = 16.
                    LayoutPlaceable.PlacementScope.placeRelative(
                        scope, it, 0, Math.round((1 + 0.0f) * ((height - it.height) / 2.0f))
                    )
                }
                trailingPlaceable?.let {
                    // The x position right-aligns the trailing child against the measured width.
                    LayoutPlaceable.PlacementScope.placeRelative(
                        scope, it, width - it.width, Math.round((1 + 0.0f) * ((height - it.height) / 2.0f))
                    )
                }
                // A single-line field centres the label's resting position; a multi-line field
                // uses the fixed labelPosition scaled by density.
                val yAxis = if (singleLine) {
                    Math.round((1 + 0.0f) * ((height - labelMeasured.height) / 2.0f))
                } else {
                    MathUtils.roundToInt(TextFieldLayoutUtils.labelPosition * cv.density)
                }
                // Interpolates from the resting position yAxis (at 0) to baseline (at 1). For
                // example, yAxis 20, baseline 4 and progress 0.5 give 20 - 8 = 12.
                val labelY = yAxis - MathUtils.roundToInt((yAxis - baseline) * animationProgress)
                LayoutPlaceable.PlacementScope.placeRelative(
                    scope, labelMeasured, TextFieldLayoutUtils.widthOrZero(leadingPlaceable), labelY
                )
                // The text and the hint both start after the leading width, at textTop, below the
                // label area.
                LayoutPlaceable.PlacementScope.placeRelative(
                    scope, textFieldPlaceable, TextFieldLayoutUtils.widthOrZero(leadingPlaceable), textTop
                )
                placeholderPlaceable?.let {
                    LayoutPlaceable.PlacementScope.placeRelative(
                        scope, it, TextFieldLayoutUtils.widthOrZero(leadingPlaceable), textTop
                    )
                }
            } else {
                // Without a label, the top padding in pixels is the top edge used for the text and
                // hint when the field is multi-line.
                val top = MathUtils.roundToInt(paddingValues.top * cv.density)
                leadingPlaceable?.let {
                    LayoutPlaceable.PlacementScope.placeRelative(
                        scope, it, 0, Math.round((1 + 0.0f) * ((height - it.height) / 2.0f))
                    )
                }
                trailingPlaceable?.let {
                    LayoutPlaceable.PlacementScope.placeRelative(
                        scope, it, width - it.width, Math.round((1 + 0.0f) * ((height - it.height) / 2.0f))
                    )
                }
                // A single-line field centres the text vertically; a multi-line field pins it to
                // the top padding.
                val textStartY = if (singleLine) {
                    Math.round((1 + 0.0f) * ((height - textFieldPlaceable.height) / 2.0f))
                } else {
                    top
                }
                LayoutPlaceable.PlacementScope.placeRelative(
                    scope, textFieldPlaceable, TextFieldLayoutUtils.widthOrZero(leadingPlaceable), textStartY
                )
                placeholderPlaceable?.let {
                    // The hint follows the same rule, using its own height when it is centred.
                    val placeholderY = if (singleLine) {
                        Math.round((1 + 0.0f) * ((height - it.height) / 2.0f))
                    } else {
                        top
                    }
                    LayoutPlaceable.PlacementScope.placeRelative(
                        scope, it, TextFieldLayoutUtils.widthOrZero(leadingPlaceable), placeholderY
                    )
                }
            }
        }
    }

    /**
     * Both width intrinsics share intrinsicWidth and differ only in which child intrinsic they ask
     * for.
     */
    override fun minIntrinsicWidth(
        mc: IntrinsicScope,
        measurables: List<IntrinsicElement>,
        height: Int
    ): Int = intrinsicWidth(measurables, height) { measurable, h -> measurable.minIntrinsicWidth(h) }

    override fun maxIntrinsicWidth(
        mc: IntrinsicScope,
        measurables: List<IntrinsicElement>,
        height: Int
    ): Int = intrinsicWidth(measurables, height) { measurable, h -> measurable.maxIntrinsicWidth(h) }

    /**
     * Both height intrinsics share intrinsicHeight and differ only in which child intrinsic they
     * ask for.
     */
    override fun minIntrinsicHeight(
        mc: IntrinsicScope,
        measurables: List<IntrinsicElement>,
        width: Int
    ): Int =
        intrinsicHeight(mc, measurables, width) { measurable, w ->
            measurable.minIntrinsicHeight(w)
        }

    override fun maxIntrinsicHeight(
        mc: IntrinsicScope,
        measurables: List<IntrinsicElement>,
        width: Int
    ): Int =
        intrinsicHeight(mc, measurables, width) { measurable, w ->
            measurable.maxIntrinsicHeight(w)
        }

    /**
     * Each icon takes its minimum intrinsic width out of the width handed to the label, text and
     * hint, while the icon itself is measured at the full width. A label whose height is 0 counts
     * as absent.
     */
    fun intrinsicHeight(
        mc: IntrinsicScope,
        measurables: List<IntrinsicElement>,
        width: Int,
        intrinsicMeasurer: (IntrinsicElement, Int) -> Int
    ): Int {
        var remainingWidth = width

        val leadingHeight = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Leading" }
            ?.let {
                // The child's minimum width is taken at an unbounded height. For example, a width
                // of 300 with a leading icon of 48 leaves 252.
                remainingWidth -= it.minIntrinsicWidth(Int.MAX_VALUE)
                intrinsicMeasurer(it, width)
            }
            ?: 0
        val trailingHeight = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Trailing" }
            ?.let {
                remainingWidth -= it.minIntrinsicWidth(Int.MAX_VALUE)
                intrinsicMeasurer(it, width)
            }
            ?: 0
        val labelHeight = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Label" }
            ?.let { intrinsicMeasurer(it, remainingWidth) }
            ?: 0
        val textFieldHeight = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "TextField" }
            ?.let { intrinsicMeasurer(it, remainingWidth) }
            ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
        val placeholderHeight = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Hint" }
            ?.let { intrinsicMeasurer(it, remainingWidth) }
            ?: 0

        // The label height is passed where measure passes baselineOffset, and defaultConstraints
        // is used in place of real constraints.
        return TextFieldSizes.height(
            textFieldHeight,
            labelHeight > 0,
            labelHeight,
            leadingHeight,
            trailingHeight,
            placeholderHeight,
            TextFieldLayoutUtils.defaultConstraints,
            mc.density,
            paddingValues
        )
    }

    companion object {
        @JvmStatic
        fun intrinsicWidth(
            measurables: List<IntrinsicElement>,
            height: Int,
            intrinsicMeasurer: (IntrinsicElement, Int) -> Int
        ): Int {
            // Every child is measured at the same height, and a missing TextField throws here.
            val textFieldWidth = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "TextField" }
                ?.let { intrinsicMeasurer(it, height) }
                ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
            val labelMeasured = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Label" }
                ?.let { intrinsicMeasurer(it, height) }
                ?: 0
            // Despite its name, trailingHeight holds the trailing child's intrinsic width.
            val trailingHeight = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Trailing" }
                ?.let { intrinsicMeasurer(it, height) }
                ?: 0
            val leadingWidth = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Leading" }
                ?.let { intrinsicMeasurer(it, height) }
                ?: 0
            val placeholderWidth = measurables.fastFirstOrNull { TextFieldLayoutUtils.layoutId(it) == "Hint" }
                ?.let { intrinsicMeasurer(it, height) }
                ?: 0

            // The middle section is the widest of the text, label and hint. For example, 200, 120
            // and 150 give 200, and adding icons of 48 and 24 gives 272.
            val middleSection = maxOf(textFieldWidth, maxOf(labelMeasured, placeholderWidth))
            val finalWidth = middleSection + leadingWidth + trailingHeight
            // The result is never below the minimum width of defaultConstraints.
            return maxOf(finalWidth, ConstraintsUtils.minSize(TextFieldLayoutUtils.defaultConstraints))
        }
    }
}
