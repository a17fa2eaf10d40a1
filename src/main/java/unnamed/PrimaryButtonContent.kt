/*
 * Builds the content lambda for a primary button: a row holding a mic icon, the label text and a
 * chevron icon, spaced by the theme's spaceM8 dimension and centered vertically. Dimensions, text
 * style and colour come from composition locals, so they depend on whichever providers enclose the
 * place where the lambda is invoked. Both icons have a null contentDescription, so screen readers
 * announce only the label.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Row content for primary action buttons.
 */
fun primaryButtonContent(label: String): @Composable RowScope.() -> Unit =
    {
        val dimens = LocalDimens.current
        Row(
            Modifier,
            horizontalArrangement = Arrangement.spacedBy(dimens.spaceM8, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon on the left side of the text
            Image(
                painter = painterResource(R.drawable.icon_mic),
                contentDescription = null
            )
            // The label is the only child that reads the text style and colour locals. The icons
            // keep the colours from their drawables.
            Text(
                text = label,
                style = LocalTextStyles.current.labelM,
                color = LocalAppColors.current.labelColor
            )

            // Icon on the right side of the text
            Image(
                painter = painterResource(R.drawable.icon_chevron),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    }
