/*
 * Compose pieces for the family screen's clinic overview. The route passes
 * PatientListingViewModel's state to ClinicTabs and turns each user event into a view model
 * action. The rest are small parts: a profile row, an avatar showing a profile's initial, and an
 * add-child text button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The family screen's overview route: ClinicTabs on the view model's state, each handler an action. */
@Composable
fun MyClinicOverviewScreen(state: State<PatientListingViewModel.State>, viewModel: PatientListingViewModel) {
    // The state is read through state.value on each recomposition, so the tabs follow every state
    // change. onChildSelected is the one handler built by RegisterFlagAction rather than inline,
    // and dialog is given the children load error from the state.
    ClinicTabs(
        adultTab = state.value.adultTab,
        childrenTab = state.value.childrenTab,
        selectedTab = state.value.selectedTab,
        onTabSelected = { viewModel.handleAction(PatientListingViewModel.Action.TabSelected(it)) },
        onChildSelected = RegisterFlagAction(viewModel),
        onDialogDismissed = { viewModel.handleAction(PatientListingViewModel.Action.ErrorDialogDismissed) },
        onAddChild = { viewModel.handleAction(PatientListingViewModel.Action.AddChildClicked) },
        dialog = state.value.loadChildrenError,
    )
}

/** A profile's row: its leading content, then its name and, when given, a subtitle under it. */
@Composable
fun PatientRow(name: String, modifier: Modifier = Modifier, subtitle: String? = null, leadingContent: @Composable () -> Unit = {}) {
    // fillMaxWidth comes before padding, so the vertical padding sits inside the full width;
    // spacedBy puts itemSpacing between the leading content and the text column.
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
    ) {
        leadingContent()
        Column {
            Text(text = name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1)
            // Without a subtitle only the name is drawn, so the row is one text line tall.
            if (subtitle != null) {
                Text(text = subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
            }
        }
    }
}

/** A round avatar with the profile's initial. */
@Composable
fun PatientAvatar(patient: PatientEntry) {
    Box(
        modifier = Modifier.size(40.dp).background(AppTheme.colors.primary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // take(1) keeps only the first character, so "anna" shows "A"; an empty name gives an
        // empty string and a circle with no letter.
        Text(text = patient.name.take(1).uppercase(), color = AppTheme.colors.onPrimary)
    }
}

/** The button under the children that adds a child. */
@Composable
fun AddChildButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = stringResource(R.string.listing_add_child), color = AppTheme.colors.primary)
    }
}
