/*
 * Renders a ListingState as a column and turns every tap into a SelectProfileToListAction for
 * onAction. It keeps no state of its own, so ticks, button enablement and the dialog change only
 * when the caller passes a new state. The success dialog is drawn after the column whenever
 * listingSuccessDialog is non-null.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The select-profile-to-list sheet: the profiles, each one ticked to be listed (profiles that can't
 * be listed stay as they are), adding a child, the get-listed button and the success dialog.
 */
@Composable
fun SelectProfileToListContent(
    state: ListingState,
    onAction: (SelectProfileToListAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.select_profile_to_list_title, state.clinicName))
        // A row tap and its checkbox send the same UserSelectedProfile action, so toggling is left
        // to the handler; both are disabled when shouldList is false.
        state.patients.forEach { profile ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = profile.shouldList) { onAction(SelectProfileToListAction.UserSelectedProfile(profile)) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = profile.isSelected,
                    onCheckedChange = { onAction(SelectProfileToListAction.UserSelectedProfile(profile)) },
                    enabled = profile.shouldList,
                )
                Text(text = profile.name)
            }
        }
        TextButton(onClick = { onAction(SelectProfileToListAction.AddChild) }) {
            Text(text = stringResource(R.string.select_profile_to_list_add_child))
        }
        // The list sent keeps only profiles that are both selected and listable, so a ticked
        // profile whose shouldList is false is dropped. The button is disabled while a request is
        // in progress, which blocks a second press.
        Button(
            onClick = {
                onAction(SelectProfileToListAction.UserPressedGetListed(state.patients.filter { it.isSelected && it.shouldList }))
            },
            enabled = state.listingConfirmEnabled && !state.isButtonInProgress,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.select_profile_to_list_confirm))
        }
    }
    // Dismissing and confirming report the same action, so the handler treats both alike.
    state.listingSuccessDialog?.let { dialogData ->
        CommonDialog(
            dialogData = dialogData,
            onDismissRequest = { onAction(SelectProfileToListAction.OnSuccessDialogDismissed) },
            onConfirmed = { onAction(SelectProfileToListAction.OnSuccessDialogDismissed) },
            descriptionContent = { Text(text = it) },
        )
    }
}
