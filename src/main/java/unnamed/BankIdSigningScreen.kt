package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import unnamed.BankIdSigningViewModel.Action.Reset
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
    // rememberUpdatedState returns the same State object on every recomposition, so keying on it
    // starts the effect once, not on each context change.
    val context = rememberUpdatedState(LocalContext.current)

    LaunchedEffect(context) {
        bankIdResult.collectLatest {
            if (it) {
                viewModel.handleAction(VerifyListing(bankIdSession))
            } else {
                viewModel.handleAction(Reset)
            }
        }

        viewModel.events.collectLatest { event ->
            when (event) {
                is Success -> {
                    onSignCompleted()
                }

                else -> {}
            }
        }
    }

    // Destructures by position: the first component becomes isEnabled and the third error, so
    // reordering the state's properties changes these without a compile error.
    val (isEnabled, _, error) = viewModel.stateFlow.collectAsState().value

    // The button calls onSignCompleted directly, without going through the view model.
    BankIdSigningContent(isEnabled, onSignCompleted, onBackPressed, error, modifier)
}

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
                ContentContainer(modifier = Modifier.fillMaxSize(), enabled = isEnabled) {
                    ActionButtonContent(onClick = { onSignCompleted() })
                }
                // Drawn after the container in the same Box, so the error content lies over it;
                // its click and icon both go back.
                if (error != null) {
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
