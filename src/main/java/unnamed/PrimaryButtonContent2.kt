/*
 * Fills the business hours banner's primary button: a notification icon once a reminder is set,
 * otherwise the reminder title text. Both colours come from LocalColors.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
private fun RowScope.PrimaryButtonContent(state: BusinessHoursBannerViewModel.UiState) {
    if (state.isReminderSet) {
        // With a null content description, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_notification),
            contentDescription = null,
            tint = LocalColors.current.primaryButtonIcon
        )
    } else {
        Text(
            text = stringResource(R.string.hub_business_hours_banner_reminder_btn_title),
            color = LocalColors.current.primaryButtonText
        )
    }
}
