/*
 * Renders a Material-style button with its own surface. Button resolves colors, elevation and a
 * combined click and long-click handler, then passes them to ButtonSurface. ButtonSurface draws
 * shadow, optional border, background and clip, then applies the click handler. Inside the
 * surface, a centered Row shows either a progress indicator while loading, or an optional icon
 * followed by the label. One interaction source drives both the ripple and the pressed elevation.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

/**
 * The interactionSource is shared by the click modifier and the elevation lookup, so a press both
 * ripples and changes elevation. loadingIndicatorSize defaults to the smaller minimum, e.g.
 * minWidth 64 dp and minHeight 36 dp give a 36 dp spinner.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Button(
    modifier: Modifier = Modifier,
    shape: Shape = fC1.Code,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    loading: Boolean = false,
    enabled: Boolean = true,
    iconRes: Int = 0,
    iconSize: Dp = 0.dp,
    iconStartPadding: Dp = 0.dp,
    iconEndPadding: Dp = 0.dp,
    iconColorFilter: ColorFilter? = null,
    allCaps: Boolean = true,
    text: String,
    textStyle: TextStyle = Jk1.Code_4.current.L,
    maxLines: Int = 1,
    textColor: Color = qj1.Code_4.current.b,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    minWidth: Dp = ButtonDefaults.MinWidth,
    minHeight: Dp = ButtonDefaults.MinHeight,
    loadingIndicatorSize: Dp = min(minWidth, minHeight),
    onLongClick: () -> Unit = {},
    onClick: () -> Unit
) {
    // Colors look enabled while loading; clicks follow only [enabled]
    val colorsEnabled = enabled || loading
    // Read through colorsEnabled, so a loading button keeps its enabled content color even when
    // enabled is false.
    val contentColor by colors.contentColor(colorsEnabled)
    // The caller's modifier is chained after the first modifier, and every button gets the same
    // "button" test tag, so tests with several buttons need more than the tag to tell them apart.
    val surfaceModifier = androidx.compose.foundation.layout.S.k().then(modifier).testTag("button")
    // Uses enabled rather than colorsEnabled, so a loading but disabled button looks active yet
    // ignores taps and long presses.
    val clickModifier = Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = rememberRipple(),
        enabled = enabled,
        role = Role.Button,
        onLongClick = onLongClick,
        onClick = onClick
    )
    // The alpha is stripped here and re-provided through LocalContentAlpha below. For example, a
    // content color with alpha 0.4 becomes opaque in LocalContentColor, while 0.4 travels
    // separately.
    val surfaceContentColor = contentColor.copy(alpha = 1f)
    val backgroundColor = colors.backgroundColor(colorsEnabled).value
    // Elevation follows enabled and the interactions seen by the shared source. A null elevation
    // gives a flat 0 dp surface with no shadow.
    val surfaceElevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp
    ButtonSurface(
        modifier = surfaceModifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = surfaceContentColor,
        border = null,
        elevation = surfaceElevation,
        clickModifier = clickModifier
    ) {
        // Restores the alpha removed from surfaceContentColor, so descendants that read
        // LocalContentAlpha still dim when colors are disabled.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            ProvideTextStyle(textStyle) {
                // The minimum size applies outside the padding. For example, minHeight 36 dp with
                // 8 dp vertical padding leaves at least 20 dp for the content.
                Row(
                    Modifier
                        .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
                        .padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Loading replaces the icon and label entirely, so the button keeps its
                    // minimum size but shows only the spinner, tinted with textColor.
                    if (loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(loadingIndicatorSize),
                            color = textColor
                        )
                    } else {
                        // 0 means no icon
                        if (iconRes != 0) {
                            // Padding sits outside the size, so the icon takes iconSize plus both
                            // paddings, e.g. 24 + 8 + 4 = 36 dp of width. With the default
                            // iconSize of 0 dp, the icon is invisible.
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = iconStartPadding, end = iconEndPadding)
                                    .size(iconSize),
                                colorFilter = iconColorFilter
                            )
                        }
                        // textColor is passed explicitly, so it overrides the surface's
                        // LocalContentColor for the label.
                        Text(
                            text = if (allCaps) text.uppercase() else text,
                            color = textColor,
                            maxLines = maxLines
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the button's container. Its content sees the given content color and the accumulated
 * elevation through composition locals.
 */
@Composable
fun ButtonSurface(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    clickModifier: Modifier,
    content: @Composable () -> Unit
) {
    val elevationOverlay = LocalElevationOverlay.current
    // Adds to the parent's absolute elevation, so nested surfaces accumulate, e.g. 2 dp inherited
    // plus 4 dp gives an overlay at 6 dp.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    // Only the theme's surface color gets the elevation overlay
    val surfaceColor = if (backgroundColor == MaterialTheme.colors.surface && elevationOverlay != null) {
        elevationOverlay.apply(backgroundColor, absoluteElevation)
    } else {
        backgroundColor
    }
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // Order matters here. The shadow is drawn unclipped outside the shape, then the border and
        // background are drawn. The clip comes before the click modifier so the ripple stays
        // inside the shape. propagateMinConstraints passes the minimum constraints on to the
        // content.
        Box(
            modifier = modifier
                .shadow(elevation, shape, clip = false)
                .then(if (border != null) Modifier.border(border, shape) else Modifier)
                .background(surfaceColor, shape)
                .clip(shape)
                .then(clickModifier),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
