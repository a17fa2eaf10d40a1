/*
 * Lays out a text field from separate slots: a container, optional leading and trailing icons, a
 * placeholder, the inner text field and an optional label. TextFieldLayout emits each slot with a
 * layout id, and TextFieldMeasurePolicy positions the slots by those ids. calculateWidth and
 * calculateHeight turn the measured slot sizes, the animation progress, the constraints and the
 * padding into the final size in pixels.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.max
import kotlin.math.roundToInt

val TextFieldSpacing = 4.dp

@Composable
internal fun TextFieldLayout(
    modifier: Modifier,
    innerTextField: @Composable () -> Unit,
    placeholder: @Composable ((Modifier) -> Unit)?,
    label: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    singleLine: Boolean,
    alpha: Float,
    onSizeChanged: (Size) -> Unit,
    container: @Composable () -> Unit,
    contentPadding: PaddingValues,
) {
    // The policy is rebuilt only when one of these four inputs changes. A change to a slot lambda
    // alone keeps the same policy.
    val measurePolicy = remember(onSizeChanged, singleLine, alpha, contentPadding) {
        TextFieldMeasurePolicy(onSizeChanged, singleLine, alpha, contentPadding)
    }
    val layoutDirection = LocalLayoutDirection.current
    // The container is emitted first and gets no layout id. The other children are tagged
    // "Leading", "Trailing", "Hint", "TextField" and "Label", and a slot that is null adds no
    // child.
    Layout(
        content = {
            container()

            if (leadingIcon != null) {
                Box(
                    modifier = Modifier.layoutId("Leading").then(IconModifier),
                    contentAlignment = Alignment.Center,
                ) {
                    leadingIcon()
                }
            }
            if (trailingIcon != null) {
                Box(
                    modifier = Modifier.layoutId("Trailing").then(IconModifier),
                    contentAlignment = Alignment.Center,
                ) {
                    trailingIcon()
                }
            }

            val startPadding = contentPadding.calculateStartPadding(layoutDirection)
            val endPadding = contentPadding.calculateEndPadding(layoutDirection)
            // Beside an icon the padding is reduced by IconPadding, but not below zero
            val padding = Modifier.padding(
                start = if (leadingIcon != null) {
                    (startPadding - IconPadding).coerceAtLeast(0.dp)
                } else {
                    startPadding
                },
                end = if (trailingIcon != null) {
                    (endPadding - IconPadding).coerceAtLeast(0.dp)
                } else {
                    endPadding
                },
            )

            if (placeholder != null) {
                // The placeholder receives its id and padding as a Modifier, so both take effect
                // only if the placeholder applies that modifier.
                placeholder(Modifier.layoutId("Hint").then(padding))
            }

            Box(
                modifier = Modifier.layoutId("TextField").then(padding),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = true,
            ) {
                // With propagateMinConstraints set, the inner text field inherits the box's
                // minimum size and fills the space the policy gives it.
                innerTextField()
            }

            if (label != null) {
                Box(
                    modifier = Modifier.layoutId("Label"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    label()
                }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * The label's width shrinks linearly to zero as progress goes from 0 to 1. For example, a 100 px
 * label at progress 0.25 contributes 75. Its padded width grows in the opposite direction: with 16
 * dp of padding on each side and density 2, progress 1 gives 100 + 64 = 164 px. Left and right
 * padding are read for Ltr, and because only their sum is used, the layout direction does not
 * change the result.
 */
fun calculateWidth(
    leadingWidth: Int,
    trailingWidth: Int,
    textFieldWidth: Int,
    labelWidth: Int,
    placeholderWidth: Int,
    animationProgress: Float,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues,
): Int {
    val middleSection = maxOf(textFieldWidth, lerp(labelWidth, 0, animationProgress), placeholderWidth)
    val wrappedWidth = middleSection + leadingWidth + trailingWidth

    // Width of the label together with the horizontal padding
    val focusedLabelWidth =
        ((labelWidth + (paddingValues.calculateLeftPadding(LayoutDirection.Ltr) +
            paddingValues.calculateRightPadding(LayoutDirection.Ltr)).value * density) *
            animationProgress).roundToInt()

    return maxOf(wrappedWidth, focusedLabelWidth, constraints.minWidth)
}

/**
 * Top padding moves toward the larger of itself and half the label height. For example, 8 dp at
 * density 2 is 16 px, and with a 40 px label the target is 20 px, so progress 0.5 gives 18. The
 * result is the largest of minHeight, either icon's height and the rounded computed height.
 */
fun calculateHeight(
    leadingHeight: Int,
    trailingHeight: Int,
    textFieldHeight: Int,
    labelHeight: Int,
    placeholderHeight: Int,
    animationProgress: Float,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues,
): Int {
    val inputFieldHeight = maxOf(textFieldHeight, placeholderHeight, lerp(labelHeight, 0, animationProgress))
    val topPadding = paddingValues.calculateTopPadding().value * density

    // Top padding is at least half the label height once the animation has finished
    val actualHeight =
        lerp(topPadding, max(topPadding, labelHeight / 2f), animationProgress) +
            inputFieldHeight +
            paddingValues.calculateBottomPadding().value * density

    return maxOf(constraints.minHeight, leadingHeight, maxOf(trailingHeight, actualHeight.roundToInt()))
}
