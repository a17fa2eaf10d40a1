package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun ClinicFormListingScreen(
    onSignBankId: (String) -> Unit,
    onFragmentResult: (ListingCategory) -> Unit,
    modifier: Modifier = Modifier,
    navigator: AppNavigator2 = currentComposableAppNavigator(),
    viewModel: FormListingViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, so the collector restarts only when a different instance is passed
    // in. collectLatest cancels an effect's handling if a newer effect arrives first.
    LaunchedEffect(viewModel) {
        viewModel.events.collectLatest { effect ->
            when (effect) {
                is ViewEffectSigned -> onSignBankId(effect.value)
                is ViewEffectListing -> {
                    // The category reaches the caller first. Navigation from effect.origin follows
                    // it.
                    onFragmentResult(effect.category)
                    navigator.navigateFromOrigin(effect.origin)
                }

                is ViewEffectRefresh -> navigator.popAll()
            }
        }
    }

    // InitAction is sent once per view model instance on entering composition. There is nothing to
    // undo on disposal.
    DisposableEffect(viewModel) {
        viewModel.onAction(InitAction)
        onDispose { }
    }

    // Back and failure dismissal both send RefreshAction. FetchPdfAction comes only from the
    // dialog.
    FormListingContent(
        modifier = modifier,
        onActionBackClicked = { viewModel.onAction(RefreshAction) },
        onActionSignClicked = { viewModel.onAction(SignAction) },
        onActionSignCompleted = { viewModel.onAction(FetchPdfAction) },
        onActionFailed = { viewModel.onAction(RefreshAction) },
        state = state
    )
}

@Composable
fun FormListingContent(
    onActionBackClicked: () -> Unit,
    onActionSignClicked: () -> Unit,
    onActionSignCompleted: () -> Unit,
    onActionFailed: () -> Unit,
    state: UiState,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.background(AppTheme.colors.background),
        topBar = {
            IconButton(onClick = onActionBackClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // PDF completion sends SignAction. States not listed here show only the top bar.
            when (state) {
                is PdfState -> PdfSignatureScreen(
                    file = state.file,
                    onSignCompleted = { onActionSignClicked() },
                    modifier = Modifier.fillMaxSize()
                )

                is ErrorState -> {
                    // The positional lambdas do nothing, so only dismissal reaches the view model.
                    DialogScaffold(
                        data = state.data,
                        {},
                        onDismiss = onActionFailed,
                        {},
                    )
                }

                is MessageState -> MessageContent(state.data, {})

                is LoadingState -> LoadingIndicator(
                    modifier = Modifier.fillMaxSize()
                )

                is DialogState -> {
                    // Dismissing and confirming both send FetchPdfAction.
                    StateDialog(
                        data = state.data,
                        onDismiss = onActionSignCompleted,
                        onConfirm = onActionSignCompleted,
                    )
                }

                else -> {}
            }
        }

    }
}

/**
 * Fills whatever space the modifier gives and centers the spinner.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // wrapContentSize keeps the spinner at its own size instead of stretching to the box.
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize()
        )
    }
}
