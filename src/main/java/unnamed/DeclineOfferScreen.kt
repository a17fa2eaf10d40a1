/*
 * The decline-offer screen has a stateful entry that wires a view model to navigation and a
 * stateless layout that only reports clicks. Button callbacks and the system back gesture become
 * Actions passed to viewModel.onAction. The view model answers through its events flow, which the
 * entry turns into the caller's exit or clinic callbacks or a navigation to the offer route.
 */
package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.material3.HorizontalDivider
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.collectLatest
import unnamed.DeclineOfferViewModel.Action
import unnamed.DeclineOfferViewModel.Event

@Composable
fun DeclineOfferScreen(
    onExitListing: () -> Unit,
    onFindNearestClinic: (clinicId: String) -> Unit,
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: DeclineOfferViewModel = hiltViewModel(),
) {
    // Keyed on viewModel, so collection starts once, restarts only if a different view model
    // instance is passed, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // collectLatest would cancel an unfinished handler when a newer event arrives; these
        // handlers are plain calls, so each runs to completion.
        viewModel.events.collectLatest { event ->
            when (event) {
                is Event.Exit -> {
                    onExitListing()
                }
                is Event.ClinicFound -> {
                    onFindNearestClinic(event.clinicId)
                }
                is Event.ShowMessage -> {
                    // ShowMessage's contents are not read here; every such event navigates to the
                    // offer route on this controller.
                    navController.navigate(EnlistRoute.Offer.route)
                }
            }
        }
    }

    // Intercepts system back so the view model decides the outcome instead of the default pop.
    BackHandler {
        viewModel.onAction(Action.Back)
    }

    // Each callback maps one button to one Action, so the layout never touches the view model.
    DeclineOfferContent(
        onListClick = {
            viewModel.onAction(Action.ListClick)
        },
        onDeclineClick = {
            viewModel.onAction(Action.Decline)
        },
        onFindNearestClinic = {
            viewModel.onAction(Action.FindNearestClinic)
        },
        modifier = modifier,
    )
}

@Composable
fun DeclineOfferContent(
    onListClick: () -> Unit,
    onDeclineClick: () -> Unit,
    onFindNearestClinic: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll precedes background and systemBarsPadding in the chain, so the background and
    // insets padding belong to the scrolled content rather than staying fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background)
            .systemBarsPadding(),
    ) {
        DeclineOfferIllustration(modifier = Modifier.fillMaxWidth())

        Column(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            Text(
                text = stringResource(id = R.string.no_problem),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.title,
            )

            Text(
                text = stringResource(id = R.string.false_emergency_application),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.body,
            )
        }

        Column(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.large),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            TextButton(
                onClick = onFindNearestClinic,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(id = R.string.other_campaigns_get_in_touch))
            }

            HorizontalDivider()

            // Only this middle action uses the primary button style; the clinic and decline
            // actions around it are text buttons.
            TextPrimaryButton(
                text = stringResource(id = R.string.home_screen),
                modifier = Modifier.fillMaxWidth(),
                onClick = onListClick,
            )

            TextButton(
                onClick = onDeclineClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(id = R.string.pool_for_support))
            }

            // Bottom spacing below the buttons
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        }
    }
}
