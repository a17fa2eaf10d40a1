/*
 * Draws a square, clickable card with an icon at the top and a row at the bottom. The row holds
 * the header text and an optional second icon. The column's SpaceBetween arrangement pushes the
 * top icon and the row to opposite ends of the square. The row's end padding and the text's share
 * of the width depend on whether iconSecond is given.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

@Composable
fun InfoCardComponent(
    headerText: UiText,
    topIcon: BookingIcon,
    modifier: Modifier = Modifier,
    iconSecond: BookingIcon? = null,
    onCardClicked: () -> Unit
) {
    // The caller's modifier is applied first. Aspect ratio 1 then makes the card square, and a
    // click anywhere on it calls onCardClicked.
    ClickableSurface(
        modifier = modifier.then(
            Modifier.aspectRatio(1F).clickable(onClick = onCardClicked).fillMaxWidth()
        ),
        shape = RoundedCornerShape(CardTheme.theme.cornerRadius)
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(id = topIcon.resource),
                contentDescription = null,
                modifier = Modifier.padding(AppTheme.dimensions.imagePadding),
            )

            // With no second icon, the row ends with the same spacing it starts with; otherwise
            // iconRowEndPadding applies.
            val endPadding = if (iconSecond == null) {
                AppTheme.dimensions.spacing
            } else {
                AppTheme.dimensions.iconRowEndPadding
            }
            val bottomPadding = AppTheme.dimensions.rowBottomPadding

            Row(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.spacing,
                        end = endPadding,
                        bottom = bottomPadding
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // When the second icon is present, weight 0.75 gives the text three quarters of
                // the row. When the icon is absent, the text is the only weighted child and takes
                // the whole row width.
                Text(
                    headerText.asString(LocalContext.current),
                    modifier = Modifier.weight(0.75F),
                    style = AppTheme.typography.body
                )

                // The second icon takes the remaining quarter and is sized to the spacing
                // dimension. It is centered vertically, overriding the row's top alignment.
                iconSecond?.let {
                    Image(
                        painter = painterResource(id = it.resource),
                        contentDescription = null,
                        modifier = Modifier.weight(0.25F)
                            .size(AppTheme.dimensions.spacing)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}
