/*
 * Shows a dismissible maintenance banner whose text comes from a view model's timesFlow.
 * MaintenanceNotice collects that flow as state and wraps the content in AnimatedBannerVisibility,
 * which is driven by the visible flag. It passes fromHours, toHours and the view model's
 * dismissNotice to bookingConfirmationContent. That content lays out an alert image, a fixed
 * title, a formatted date line and a close icon whose click runs the callback.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun MaintenanceNotice(
    visible: Boolean,
    modifier: Modifier = Modifier,
    viewModel: MaintenanceEarlyViewModel = koinViewModel()
) {
    // Collected as Compose state, so the banner recomposes whenever the view model emits new
    // times.
    val messageNotice = viewModel.timesFlow.collectAsState()

    AnimatedBannerVisibility(
        visible,
        modifier
    ) {
        val notice = messageNotice.value
        // fromHours and toHours go in as the title and description parameters, but those only
        // become the two format arguments of the date line, not the heading text.
        bookingConfirmationContent(notice.fromHours, notice.toHours, viewModel::dismissNotice)
    }
}

@Composable
fun bookingConfirmationContent(title:String,description:String,onClick:()->Unit){
    // IntrinsicSize.Min gives the row a bounded height, so the close icon's fillMaxHeight
    // stretches only to the tallest child.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(AppTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_alert_circle),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .padding(AppTheme.dimens.small)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = AppTheme.dimens.medium,
                    end = AppTheme.dimens.medium,
                    bottom = AppTheme.dimens.medium
                )
        ) {
            Text(
                text = stringResource(R.string.alot_notice_title),
                modifier = Modifier.padding(bottom = AppTheme.dimens.extraSmall),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.title
            )
            // Both parameters fill one string resource as format arguments, in the order title
            // then description.
            Text(
                text = stringResource(R.string.alot_notice_title_date,title,description),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.body,
            )
        }
        // The click target is the whole padded, full-height icon area, and a tap calls onClick
        // directly.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxHeight()
                .padding(AppTheme.dimens.medium),
            tint = AppTheme.colors.primary
        )
    }
}
