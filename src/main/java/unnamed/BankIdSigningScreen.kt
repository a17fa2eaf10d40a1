/*
 * Runs a BankID signing step by turning each boolean from the BankID result flow into a view-model
 * action and calling onSignCompleted when the view model emits Success. The view state's enabled
 * flag and error feed a stateless content composable. That composable shows a continue button and,
 * while an error is present, a dialog whose button, dismissal and close icon all call
 * onBackPressed. Both collectors run inside one LaunchedEffect.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BankIdSigningViewModel.Action.BankIdSigningFailed
import unnamed.BankIdSigningViewModel.Action.VerifyListing
import unnamed.BankIdSigningViewModel.Event.Success

@Composable
fun BankIdSigningScreen(
    bankIdSession: String,
    bankIdResult: Flow<Boolean>,
    onBackPressed: () -> Unit,
    onSignCompleted: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BankIdSigningViewModel = hiltViewModel(),
) {
    // rememberUpdatedState returns the same State object across recompositions, so keying the
    // effect on it starts the collectors once per entry into composition, not on each context
    // change.
    val context = rememberUpdatedState(LocalContext.current)

    LaunchedEffect(context) {
        // The BankID results never end, so they are collected beside the view model's events.
        launch {
            // collectLatest cancels the handling of a value when a newer one arrives; true becomes
            // VerifyListing and false becomes BankIdSigningFailed.
            bankIdResult.collectLatest {
                if (it) {
                    // The session string from the caller is what gets verified, so the view model
                    // needs no other copy of it.
                    viewModel.handleAction(VerifyListing(bankIdSession))
                } else {
                    viewModel.handleAction(BankIdSigningFailed)
                }
            }
        }

        // This collector runs in the effect's own coroutine and keeps it suspended; any event
        // other than Success falls into the empty branch and is dropped.
        viewModel.viewEvents.collectLatest { event ->
            when (event) {
                is Success -> {
                    onSignCompleted()
                }

                else -> {}
            }
        }
    }

    // Destructures by position: the second component (isVerified) becomes isEnabled and the third
    // error.
    val (_, isEnabled, error) = viewModel.viewState.collectAsState().value

    // The continue button receives onSignCompleted directly, so completion can come from a tap as
    // well as from a Success event.
    BankIdSigningContent(isEnabled, onSignCompleted, onBackPressed, error, modifier)
}

/**
 * Draws only from its parameters and holds no state of its own, so it can be shown with any
 * enabled flag and error.
 */
@Composable
fun BankIdSigningContent(
    isEnabled: Boolean,
    onSignCompleted: () -> Unit,
    onBackPressed: () -> Unit,
    error: Throwable?,
    modifier: Modifier = Modifier
) {
    val backgroundColor = LocalAppColors.current.background
    Scaffold(
        modifier = modifier,
        backgroundColor = backgroundColor,
        topBar = {
            TopAppBar(
                title = { BankIdSigningTitle() },
                modifier = Modifier
                    .padding(
                        top = LocalCardTheme.current.topPadding
                    ),
                navigationIcon = { BackNavigationIcon(onBackPressed) },
                backgroundColor = LocalAppColors.current.background
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .padding(it),
                contentAlignment = Alignment.Center,
            ) {
                // isEnabled here is the view state's second component, passed through unchanged.
                ContentContainer(modifier = Modifier.fillMaxSize(), enabled = isEnabled) {
                    ActionButtonContent(onClick = { onSignCompleted() })
                }
                // The dialog stays on screen for as long as the view state carries a non-null
                // error.
                if (error != null) {
                    // Every way out of the dialog, whether its button, a dismissal or the close
                    // icon, leads to onBackPressed.
                    ContentScaffoldWithIcon(
                        onClick = { onBackPressed() },
                        icon = { ErrorDialogIcon(onBackPressed) },
                        title = { ErrorDialogTitle() },
                        text = { ErrorDialogText() })
                }
            }
        }
    )
}

@Composable
private fun BankIdSigningTitle() {
    Text(text = stringResource(R.string.bank_id_signing_title))
}

/**
 * The signing screen's action: continues once the listing is signed.
 */
@Composable
private fun ActionButtonContent(onClick: () -> Unit) {
    // Fills the width, inset by the card theme's padding.
    AppButton(
        text = stringResource(R.string.continue_button),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(LocalCardTheme.current.padding),
    )
}

/**
 * The error over the signing screen: a dialog whose button and dismissal both run onClick.
 */
@Composable
private fun ContentScaffoldWithIcon(
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
) {
    // The dialog has no dismiss button; the confirm button labelled Ok is its only action.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = { TextButton(onClick = onClick) { Text(text = stringResource(R.string.Ok)) } },
        icon = icon,
        title = title,
        text = text,
    )
}

/**
 * The icon is itself a button, so tapping it also goes back; its null content description gives it
 * no spoken label.
 */
@Composable
private fun ErrorDialogIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.Default.Close, contentDescription = null)
    }
}

@Composable
private fun ErrorDialogTitle() {
    Text(text = stringResource(R.string.error_title))
}

@Composable
private fun ErrorDialogText() {
    Text(text = stringResource(R.string.bank_id_signing_error))
}
