/*
 * Draws a clickable card for a titled image inside a padded column, with either a small header
 * image or an equal-height spacer above it. The card is square, or a wide 2.15:1 shape when
 * isLarge is set. When disabled, the card ignores clicks and draws a translucent overlay over its
 * content. Inside the card, a spacer and a weighted column place the image on a circular
 * background and the centred title below it.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageCard(
    title: String,
    image: ImageSource?,
    showIcon: Boolean,
    color: Color,
    containerColor: Color,
    imageLoader: ImageLoader,
    isEnabled: Boolean = true,
    isLarge: Boolean = false,
    onCardClick: () -> Unit,
) {
    // The overlay colour is read here, at 40% alpha, so the draw lambda below can capture a plain
    // value, because that lambda runs during drawing rather than composition.
    val disabledOverlay = AppTheme.colors.overlay.copy(alpha = 0.4f)
    // One radius serves both the card shape and the overlay's drawRoundRect, so the overlay
    // corners line up with the card's rounded corners.
    val cornerRadius = dimensionResource(2131166153)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.medium)
            .padding(horizontal = AppTheme.spacing.medium),
    ) {
        // Both branches take 8dp of height, so the card sits at the same vertical position whether
        // or not the header image is shown.
        if (showIcon) {
            Image(
                painter = painterResource(2131231234),
                contentDescription = null,
                modifier = Modifier.height(8.dp),
                contentScale = ContentScale.Crop,
            )
        }
        else {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The click lambda only forwards to onCardClick, and with enabled set to false the card
        // does not run it at all.
        Card(
            onClick = { onCardClick() },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(if (isLarge) 2.15f else 1f)
                .then(
                    if (!isEnabled) {
                        // Dims the card while it is disabled
                        Modifier.drawWithContent {
                            // Content is drawn first so that the overlay paints on top of it;
                            // reversing the order would hide the overlay underneath the card
                            // content.
                            drawContent()
                            drawRoundRect(
                                color = disabledOverlay,
                                cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                            )
                        }
                    } else {
                        // Enabled cards add nothing to the modifier chain.
                        Modifier
                    }
                ),
            enabled = isEnabled,
            shape = RoundedCornerShape(cornerRadius),
            backgroundColor = containerColor,
            elevation = LocalCardTheme.current.cardElevation,
        ) {
            Column(modifier = Modifier) {
                // The two weights sum to 0.95, so the free height is shared in proportion: on a
                // 190dp-tall card the spacer gets 30dp and the content column 160dp.
                Spacer(modifier = Modifier.weight(0.15f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.8f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null image passes null straight to NetworkImage; the 70dp circle
                    // background is drawn behind whatever the image shows.
                    NetworkImage(
                        image?.let { imageSourceOf(it) },
                        imageLoader,
                        Modifier
                            .size(70.dp)
                            .background(color, CircleShape),
                    )
                    // Long titles are centred and cut off with an ellipsis, with a small gap
                    // separating them from the image above.
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(2131166152))
                            .padding(top = AppTheme.spacing.small),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.cardTitle,
                    )
                }
            }
        }
    }
}
