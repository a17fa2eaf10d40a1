/*
 * Renders the urgent-care clinic card: a scrolling area with an optional message card and optional
 * clinic information, and an optional tappable call row fixed beneath it. Each section appears
 * only when its part of the view model State is present or switched on, so the screen can show any
 * mix of them. One remembered Boolean state decides whether the area scrolls; it starts false and
 * is handed to ClinicInfo, so writes made through that reference recompose the scroll modifier.
 * Callbacks are routed rather than handled here: onCallClick goes to BookingCard, onInfoClick to
 * ClinicInfo and onPrimaryClick to the bottom row.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.ImageLoader

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClinicCardContent(
    state: UrgentCareEditViewModel.State,
    onPrimaryClick: () -> Unit,
    onCallClick: ImageLoader,
    onInfoClick: () -> Unit
) {
    // Scrolling stays off until the clinic info switches it on
    val isScrollEnabled = remember { mutableStateOf(false) }
    // The outer column stacks the scrolling content over the action row; weight(1f) on the inner
    // column gives it all the height the row leaves, so the row stays at the bottom instead of
    // scrolling away.
    Column {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState(), enabled = isScrollEnabled.value),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
        ) {
            // With no message in the state no card is composed, and the padding, description and
            // colors are built only when a message exists.
            state.message?.let {
                val modifier = Modifier.padding(horizontal = dimensionResource(2131166151))
                val context = LocalContext.current
                val description = it.description.asString(context)
                // Container colour is surface in the normal, disabled and selected cases alike, so
                // the card looks the same whatever its state.
                val colors = MessageCardDefaults.colors(
                    containerColor = AppTheme.colors.surface,
                    contentColor = AppTheme.colors.onSurface,
                    disabledContainerColor = AppTheme.colors.surface,
                    selectedContainerColor = AppTheme.colors.surface
                )
                // Arguments are positional. The adjacent Booleans and nulls must match
                // BookingCard's parameter order exactly, or flags get swapped without a compile
                // error.
                BookingCard(
                    modifier,
                    it.title,
                    it.body,
                    null,
                    null,
                    true,
                    false,
                    false,
                    description,
                    it.label,
                    it.caption,
                    it.actionLabel,
                    onCallClick,
                    colors,
                    it.trailingIcon,
                    false,
                    it.leadingIcon,
                    false,
                    false,
                    {},
                    {}
                )
            }
            // Passing the remembered state object itself rather than its value lets ClinicInfo
            // change whether the column scrolls.
            state.clinicInformation?.let {
                ClinicInfo(
                    it.clinicId,
                    it.address,
                    it.name,
                    null,
                    it.location,
                    false,
                    elevation = AppTheme.spacing.medium,
                    mapReady = isScrollEnabled,
                    onNavigateTo = onInfoClick
                )
            }
        }
        if (state.showAction) {
            Row(
                modifier = Modifier
                    .height(AppTheme.spacing.large)
                    .fillMaxWidth()
                    .clickable { onPrimaryClick() },
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no content description the icon is skipped by accessibility services,
                // leaving the text to label the row.
                Image(painter = painterResource(R.drawable.outline_happy_24), contentDescription = null)
                Text(text = stringResource(R.string.call_urgent_care_button), style = AppTheme.typography.navBarTitle)
            }
        }
    }
}
