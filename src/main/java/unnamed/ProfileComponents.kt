/*
 * Builds a vertical column of tappable profile rows followed by an optional dashed-border row for
 * adding a child. profileList walks the given profiles in order, asks its placeholder lambdas and
 * colorProvider for each row's images and background, and passes them to profileItem. It then
 * appends profileActionItem when enabled is true. Both row kinds use the same theme shape, minimum
 * height and small padding. The value passed as elevation sets the size of the leading image in
 * both rows, not a shadow.
 */
package unnamed

import coil.ImageLoader
import android.graphics.DashPathEffect
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Dashed-border item for adding a child profile
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun profileActionItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_add_task,
    @DrawableRes badge: Int? = R.drawable.ic_bookings,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = AppTheme.colors.textPrimary,
    iconSize: Dp = CardTheme.elevation,
    borderColor: Color = AppTheme.colors.border,
    onClick: () -> Unit
){
        // The same shape clips the Surface and is traced by the dashed border, so the dashes
        // follow the rounded edge exactly.
        val shape = AppTheme.shapes.shape
        val density = LocalDensity.current

        // The keys are exactly the values the lambda captures, so the drawing is rebuilt only when
        // the shape, density or border colour changes.
        val dashBorderDraw: DrawScope.() -> Unit = remember<DrawScope.() -> Unit>(shape, density, borderColor) {
            {
                // The outline is built from the current draw size on each pass, so the border
                // follows the row's measured size and layout direction.
                val outline = shape.createOutline(size, layoutDirection, density)
                // Converting inside the draw scope gives a one-dp line at any screen density.
                val strokePx = 1.dp.toPx()
                // apply dash path effect
                val dashedStyle = Stroke(
                    width = strokePx,
                    pathEffect = DashPathEffect(
                        floatArrayOf(20f, 10f), // dash / gap
                        0f
                    ).toComposePathEffect()
                )
                drawOutline(
                    outline = outline,
                    color = borderColor,
                    style = dashedStyle
                )
            }
        }
        // Zero elevation keeps a shadow from sitting under the dashed outline.
        Surface(
            onClick = onClick,
            modifier = modifier.drawBehind(dashBorderDraw),
            shape = shape,
            color = backgroundColor,
            elevation = 0.dp
        ) {
            // heightIn sets only a minimum, so the row can grow taller for large text.
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = AppTheme.dimens.default),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.padding(start = AppTheme.dimens.small).size(iconSize)
                )
                // The label always comes from the add_new_child string, whatever icon is passed.
                // weight(1f) fills the free width and pushes the badge to the trailing edge.
                Text(
                    text = stringResource(R.string.add_new_child),
                    modifier = Modifier.padding(start = AppTheme.dimens.small).weight(1f),
                    color = textColor,
                    style = AppTheme.typography.body
                )
                // A null badge leaves the row ending at the text.
                badge?.let {Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppTheme.dimens.small).size(AppTheme.dimens.medium)
                )}
            }
        }
    }

/**
 * Each profile is mapped to one row through the caller's lambdas. The row's click reports that
 * profile back through onProfileClick.
 */
@Composable
fun profileList(
    profiles: List<ListenerContext>,
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader = rememberImageLoader(),
    enabled: Boolean = true,
    elevation: Dp =  CardTheme.elevation,
    primaryPlaceholder: (ListenerContext) -> ImageSource = { ImageSource.Resource(R.drawable.ic_booking_single_tab) },
    secondaryPlaceholder: ((ListenerContext) -> ImageSource)? = { ImageSource.Resource(R.drawable.ic_child_profile) },
    @DrawableRes placeholderRes : Int = R.drawable.ic_booking_single_tab,
    @DrawableRes badge : Int? = R.drawable.ic_bookings,
    colorProvider: @Composable (ListenerContext) -> Color = { AppTheme.colors.surface },
    textColor: Color = AppTheme.colors.textPrimary,
    backgroundColor: Color = Color.Transparent,
    actionTextColor: Color = AppTheme.colors.textPrimary,
    borderColor: Color = AppTheme.colors.border,
    onProfileClick: (ListenerContext) -> Unit,
    onAddChildClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // Every row, including the last, is followed by a spacer, which also separates the last
        // profile from the add row. An empty list leaves only the add row, or nothing when enabled
        // is false.
        profiles.forEach { profile ->
            val name = profile.name
            // The placeholder lambdas run on every recomposition of the column, once per profile.
            val primaryImageSource = primaryPlaceholder(profile)
            // When no secondaryPlaceholder is given, secondary is null and profileItem draws no
            // trailing image.
            val secondaryImageSource = secondaryPlaceholder?.invoke(profile)
            profileItem(
                name = name,
                imageLoader = imageLoader,
                elevation = elevation,
                primary = primaryImageSource,
                secondary = secondaryImageSource,
                backgroundColor = colorProvider(profile),
                textColor = textColor,
                onClick = { onProfileClick(profile) }
            )
            Spacer(modifier = Modifier.height(CardTheme.spacing))
        }
        // enabled controls only whether the add row appears; profile rows stay clickable either
        // way.
        if (enabled) {
            // elevation is forwarded as iconSize, so the add icon matches the profile images in
            // size.
            profileActionItem(
                iconRes = placeholderRes,
                badge = badge,
                backgroundColor = backgroundColor,
                textColor = actionTextColor,
                iconSize = elevation,
                borderColor = borderColor,
                onClick = { onAddChildClick() }
            )
        }
    }
    }

/**
 * Lays out one profile as a clickable surface: the leading image, then the name filling the
 * middle, then an optional trailing image.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun profileItem(
    name: String,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    elevation: Dp = CardTheme.elevation,
    primary: ImageSource = ImageSource.Resource(R.drawable.ic_booking_single_tab),
    secondary: ImageSource? = ImageSource.Resource(R.drawable.ic_child_profile),
    backgroundColor: Color = AppTheme.colors.surface,
    textColor: Color = contentColorFor(backgroundColor),
    onClick: () -> Unit,
) {
    val shape = AppTheme.shapes.shape
    // Dp.Hairline gives the surface effectively no shadow.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        elevation = Dp.Hairline
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimens.default),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading image is sized by elevation, while the trailing one uses the theme's
            // medium dimension.
            NetworkImage(
                imageSourceOf(primary),
                imageLoader,
                Modifier.padding(start = AppTheme.dimens.small).size(elevation),
                null
            )
            Text(
                text = name,
                modifier = Modifier.padding(start = AppTheme.dimens.small).weight(1f),
                color = textColor,
                style = AppTheme.typography.body
            )
            // A null secondary drops the trailing image, leaving the weighted name to take the
            // rest of the row.
            if (secondary != null) {
                NetworkImage(
                    imageSourceOf(secondary),
                    imageLoader,
                    Modifier.padding(end = AppTheme.dimens.small).size(AppTheme.dimens.medium),
                    null
                )
            }
        }
    }
}
