/*
 * Builds pill-shaped button composables on a clickable Material Surface. buttonWithIcon sets a
 * minimum touch size and hands its layout to buttonWithContent as a Row with an optional icon
 * placed before the content. buttonWithContent draws the Surface with the given shape, colours and
 * elevation, and marks it with the Button role. It also passes the content colour's alpha down to
 * the children.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Surface
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.material.LocalContentAlpha

private val contentPadding = 56.dp
/**
 * Minimum width and height set by buttonWithIcon, so even a tiny label gives a 48 by 48 dp target.
 */
private val minSize = 48.dp
/**
 * Start padding and icon gap when an icon is present, giving 12 dp before the icon and 12 dp
 * between the icon and the content.
 */
private val smallGap = 12.dp
/**
 * End padding, and also start padding when there is no icon, so a text-only button gets 20 dp on
 * both sides.
 */
private val largeGap = 20.dp

/**
 * Button that shows [content] in a row, after an optional leading [icon].
 */
@Composable
internal fun buttonWithIcon(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
) {
    // The minimum is added to the caller's modifier rather than replacing it, so the caller's own
    // sizing and padding still apply.
    val actualModifier = modifier.sizeIn(
        minWidth = minSize,
        minHeight = minSize
    )

    buttonWithContent(
        modifier = actualModifier,
        onClick = onClick,
        interactionSource = interactionSource,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        Row(
            modifier = Modifier.padding(
                start = if (icon == null) largeGap else smallGap,
                end = largeGap,
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer is added only with an icon, so a text-only row starts with no extra gap.
            if (icon != null) {
                icon()
                Spacer(modifier = Modifier.width(smallGap))
            }
            content()
        }
    }
}

/**
 * The clickable Surface overload used below is marked experimental in Material, which is why the
 * opt-in is needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun buttonWithContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    content: @Composable () -> Unit,
) {
    Surface(
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        border = null,
        elevation = elevation.elevation(interactionSource).value,
        modifier = modifier.semantics(mergeDescendants = false) {
            role = Role.Button
        },
        onClick = onClick,
        interactionSource = interactionSource,
    ) {
        // Children use the content colour's own alpha as the content alpha, so an opaque colour
        // draws at full strength instead of the theme's default emphasis.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            content()
        }
    }
}
