/*
 * Shows the listing terms for one clinic and passes the user's choices on. ListingTermsScreen
 * connects a ListingTermsViewModel to the UI. It sends UpdateData for clinicId, reads state for
 * the loading flag, clinic name and checkbox, turns each UI callback into an Action, and turns
 * each Event into a navigation callback. ListingTermsContent holds no state and draws everything
 * from its parameters. Decline skips the view model and calls onDeclineTerms directly.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Every action that needs a clinic gets the same clinicId argument, so the view model does not
 * have to keep track of which clinic is shown.
 */
@Composable
internal fun ListingTermsScreen(
    clinicId: String,
    onClinicDetailClicked: (String) -> Unit,
    onTermsAccepted: (String) -> Unit,
    onDeclineTerms: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ListingTermsViewModel = viewModel()
) {
    // The effect is keyed only on viewModel, so it runs once per view model instance; a later
    // recomposition with a different clinicId does not send UpdateData again.
    LaunchedEffect(viewModel) {
        viewModel.handleAction(ListingTermsViewModel.Action.UpdateData(clinicId))
        // collectLatest suspends for as long as the effect lives, so UpdateData has to be sent
        // before it, because a statement placed after it would not run while collection continues.
        viewModel.events.collectLatest { event ->
            when (event) {
                is ListingTermsViewModel.Event.NavigateToClinic -> onClinicDetailClicked(event.clinicId)
                is ListingTermsViewModel.Event.TermsAccepted -> onTermsAccepted(event.clinicId)
            }
        }
    }

    // Each new state value recomposes the screen, which rebuilds the content lambda below with the
    // current name and checkbox flag.
    val state by viewModel.state.collectAsState()

    LoadingContainer(isLoading = state.isLoading) {
        ListingTermsContent(
            onClinicDetailClicked = { viewModel.handleAction(ListingTermsViewModel.Action.ClinicDetailClicked(clinicId)) },
            clinicName = state.clinicName,
            termsAccepted = state.termsAccepted,
            onTermsChanged = { viewModel.handleAction(if (it) ListingTermsViewModel.Action.TermsAccepted else ListingTermsViewModel.Action.TermsDeclined) },
            onGetListedClicked = { viewModel.handleAction(ListingTermsViewModel.Action.UserAcceptedTerms(clinicId)) },
            onDeclineTerms = onDeclineTerms,
            modifier = modifier
        )
    }
}

/**
 * Holds no state, so every value shown and every click comes through these parameters, which makes
 * it usable on its own with fixed values.
 */
@Composable
fun ListingTermsContent(
    onClinicDetailClicked: () -> Unit,
    clinicName: String,
    termsAccepted: Boolean,
    onTermsChanged: (Boolean) -> Unit,
    onGetListedClicked: () -> Unit,
    onDeclineTerms: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With SpaceBetween and weight(1f) on the first child, the terms area takes all leftover
    // height and the acceptance section stays at the bottom.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Clinic info section
        FadingEdgeColumn(
            AppTheme.colors.background,
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            ListingTermsHeader(modifier = Modifier.fillMaxWidth())
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.screenHorizontal)
            ) {
                Text(
                    text = stringResource(R.string.label_listing_terms_clinic_details),
                    modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading
                )
                ClinicDetailRow(
                    clinicName = clinicName,
                    onClick = onClinicDetailClicked,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.large))
                Text(
                    text = stringResource(R.string.label_listing_terms_key_terms),
                    modifier = Modifier.padding(vertical = AppTheme.spacing.small),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading
                )
                // Each newline-separated line of the resource becomes its own bulleted row, so
                // "A\nB" gives two bullets. A trailing newline would add a last bullet with empty
                // text.
                stringResource(R.string.label_listing_terms_paragraphs).split("\n").forEach { paragraph ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = AppTheme.spacing.xSmall),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BulletPoint(modifier = Modifier.padding(end = AppTheme.spacing.small))
                        Text(
                            text = paragraph,
                            modifier = Modifier.padding(bottom = AppTheme.spacing.small),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }
            // Adds blank space equal to the bottom screen inset at the end of the terms area,
            // after the paragraphs.
            Spacer(modifier = Modifier.height(LocalScreenInsets.current.bottom))
        }

        // This section sits outside the weighted terms column, so it keeps its natural height
        // below the terms instead of sharing their weighted space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.spacing.screenHorizontal,
                    vertical = AppTheme.spacing.xSmall
                )
        ) {
            // Terms acceptance section
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checked value comes only from view model state, so a tap shows no change
                // until TermsAccepted or TermsDeclined updates state.
                Checkbox(
                    checked = termsAccepted,
                    onCheckedChange = onTermsChanged
                )
                Text(
                    text = stringResource(R.string.label_listing_terms_checkbox),
                    modifier = Modifier.padding(AppTheme.spacing.small),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
            }

            // Action buttons
            Button(
                onClick = onGetListedClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.regular)
                    .heightIn(min = AppTheme.spacing.buttonHeight),
                enabled = termsAccepted
            ) {
                // The enclosing button is enabled only while termsAccepted is true, so
                // UserAcceptedTerms can be sent only after state reports the checkbox as checked.
                Text(text = stringResource(R.string.label_listing_terms_button_get_listed))
            }

            // Declining sends no view model action and calls the screen's onDeclineTerms callback
            // directly.
            OutlinedButton(
                onClick = onDeclineTerms,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.regular, bottom = AppTheme.spacing.xLarge)
            ) {
                Text(text = stringResource(R.string.label_listing_terms_button_decline))
            }
        }
    }
}
