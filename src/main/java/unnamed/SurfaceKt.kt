/*
 * AppBarSurface puts a padded Row of content inside a Material Surface with the given colors,
 * elevation and shape, and TopAppBarSurface supplies theme and AppBarDefaults defaults and fixes a
 * rectangular shape.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun AppBarSurface(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {


    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {

        // Content alpha is lowered to ContentAlpha.medium for everything in the bar, so text and
        // icons draw semi-transparent unless a child provides its own alpha.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium
        ) {
            // Padding sits on the Row inside the Surface, so the background and elevation also
            // cover the padded area.
            Row(Modifier.padding(contentPadding), content = content)
        }

    }
}

/**
 * Top app bar variant whose defaults come from the theme and AppBarDefaults.
 */
@Composable
fun TopAppBarSurface(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Arguments are passed positionally, so their order must match AppBarSurface's parameter list;
    // the default contentColor was already derived from whichever backgroundColor the caller gave.
    AppBarSurface(
        backgroundColor,
        contentColor,
        elevation,
        contentPadding,
        RectangleShape,
        modifier,
        content
    )
}
