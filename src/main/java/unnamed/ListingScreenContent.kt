/*
 * Draws a scrollable listing screen around a rounded card. The card holds a phone button row, a
 * title, a banner image, an optional action button, caller content, a message box listing phone
 * numbers and a primary button. Every action is a caller callback, so the only state kept here is
 * the scroll position.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList

/**
 * Passing null for onBackClick hides the action button and its spacer, and actionLabel then goes
 * unused.
 */
@Composable
fun ListingScreenContent(
    title: String,
    iconRes: Int,
    onBackClick: (() -> Unit)?,
    extraContent: @Composable () -> Unit,
    onPrimaryClick: () -> Unit,
    onPhoneClick: () -> Unit,
    actionLabel: String,
    message: String,
    phoneNumbers: List<String>
) {
        // Scroll is applied to the full-size column, so content taller than the screen scrolls as
        // one block, and rememberScrollState keeps the offset across recompositions.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(AppTheme.spacing.screenTopSpacing))

            // Clip comes before background so the background gets the rounded corners, and padding
            // comes after so the background also fills the padded area.
            Column(modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.spacing.cardCornerRadius))
                .background(AppTheme.colors.cardBackground)
                .padding(horizontal = AppTheme.spacing.contentPadding)) {
                // This row holds only the phone button, which Arrangement.End pushes to the end
                // edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = AppTheme.spacing.contentPadding,
                            horizontal = AppTheme.spacing.headerPadding,
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HeaderIconButton(onClick = onPhoneClick)
                }

                Text(
                    text = title,
                    style = AppTheme.typography.title,
                )

                Spacer(Modifier.height(AppTheme.spacing.itemSpacing))

                // The image has a fixed 200dp height at full width, and ContentScale.Crop fills
                // that box by cutting off whatever does not fit its aspect ratio.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .height(200.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(AppTheme.spacing.innerSpacing)),
                    contentScale = ContentScale.Crop,
                )

                Spacer(Modifier.height(AppTheme.spacing.itemSpacing))

                onBackClick?.let {
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(AppTheme.spacing.innerSpacing)),
                        text = actionLabel,
                        onClick = it,
                    )
                    Spacer(Modifier.height(AppTheme.spacing.itemSpacing))
                }

                // Caller content sits between the optional action button and the message box, and
                // the spacer after it is drawn even when it renders nothing.
                extraContent()
                Spacer(Modifier.height(AppTheme.spacing.itemSpacing))

                // Here the background takes the shape directly instead of clipping, and the inner
                // padding keeps the text off the rounded edges.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colors.boxBackground,
                        RoundedCornerShape(AppTheme.spacing.innerSpacing),
                    )
                    .padding(AppTheme.spacing.innerSpacing)) {
                    // If phoneNumbers is empty, this message is the only thing left in the box.
                    Text(
                        text = message,
                        color = AppTheme.colors.boxText,
                        style = AppTheme.typography.body,
                    )

                    // Each number is listed without a secondary line.
                    ListingInfoList(
                        items = phoneNumbers.map { number ->
                            ListingInfoItem(UiText.PlainText(number), UiText.PlainText(""))
                        }.toImmutableList(),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // Its padding comes from LocalDimensions rather than AppTheme spacing.
                AppButton(
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalDimensions.current.buttonPadding),
                ) {
                    PrimaryButtonLabel()
                }
            }

            // This spacer sits outside the card but inside the scrolling column, so the end of the
            // card can scroll clear of the screen edge.
            Spacer(Modifier.height(LocalDimensions.current.bottomSpacing))
        }
}
