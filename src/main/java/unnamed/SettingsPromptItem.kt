/*
 * Shows a seek-care header item as an error card with a call-to-action button and a settings link.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun SettingsPromptItem(
    item: ListItem.StinaSeekCareHeaderItem,
    onCallToActionClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The width is the screen width plus the card inset, so the card extends past the screen by
    // that inset.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    ErrorScreen(
        title = item.title,
        subTitle = item.subTitle,
        callToActionText = item.callToActionText,
        onCallToActionClicked = onCallToActionClicked,
        onSettingsClicked = onSettingsClicked,
        modifier = modifier.width(screenWidth + LocalSpacing.current.cardInset),
    )
}
