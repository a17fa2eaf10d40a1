/*
 * Shows a banner row with a warning icon, a title, a message built from the view model's start and
 * end time strings, and a close icon. BannerHost gets MaintenanceEarlyViewModel2, collects its
 * uiState as Compose state and hands both to BannerContent. BannerContent holds no state of its
 * own. Tapping the close icon calls the view model's action.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun BannerHost(enabled: Boolean) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model rather than creating a new one.
    val viewModel: MaintenanceEarlyViewModel2 = viewModel()
    // Reading the state through `by` makes this composable recompose on each new uiState value.
    val uiState by viewModel.uiState.collectAsState()
    // The view model lookup and state collection above run whatever enabled is; enabled only sets
    // visible here.
    AnimatedBannerVisibility(visible = enabled) {
        BannerContent(uiState, viewModel::action)
    }
}

@Composable
internal fun BannerContent(uiState: MaintenanceEarlyViewModel2.UiState, onActionDispatched: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // lets the close icon fill the height of the row
            .height(IntrinsicSize.Min)
            .background(AppColors.current.bannerBackground, RectangleShape)
            .padding(start = AppMargins.paddingMedium)
    ) {
        // The null description leaves the icon out of accessibility output. The top padding lines
        // it up with the title, because the Row aligns children to the top by default.
        Image(
            painter = painterResource(R.drawable.ic_outline_warning_24),
            contentDescription = null,
            modifier = Modifier
                .padding(top = AppMargins.paddingMedium)
                .size(AppMargins.iconSize))
        Column(
            modifier = Modifier
                .padding(start = AppMargins.paddingMedium)
                .padding(vertical = AppMargins.paddingMedium)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppMargins.spacingSmall)
        ) {
            Text(
                text = stringResource(R.string.banner_maintenance_early_title),
                color = AppColors.current.onBanner,
                style = AppTypography.subtitle)
            // The start time fills the resource's first placeholder and the end time fills the
            // second.
            Text(
                text = stringResource(
                    R.string.banner_maintenance_early_message,
                    uiState.startFormattedTime,
                    uiState.endFormattedTime),
                color = AppColors.current.onBanner,
                style = AppTypography.body
            )
        }
        // clickable comes before padding, so the padded area is tappable too. With fillMaxHeight,
        // the tap target spans the full row height.
        Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onActionDispatched)
                .align(Alignment.CenterVertically)
                .fillMaxHeight()
                .padding(AppMargins.paddingSmall),
            tint = AppColors.current.onBannerIcon)
    }
}
