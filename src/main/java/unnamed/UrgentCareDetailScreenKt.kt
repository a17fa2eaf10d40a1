@file:JvmName("UrgentCareDetailScreenKt")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Holds no state of its own. Every user action comes in as a callback, and the screen maps each
 * one to a view-model action.
 */
@Composable
fun UrgentCareDetailScaffold(
    state: ClinicState,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    onFifthClick: () -> Unit,
    onSixthClick: () -> Unit,
    onSeventhClick: () -> Unit,
) {
    // Dismissing the init-failure dialog does nothing. Only its confirm button leaves, through the
    // seventh callback.
    StateDialog(
        dialogState = state.failedToInitializeDialogState,
        onDismissRequest = EmptyAction,
        onConfirmed = onSeventhClick
    )
    val appColors = AppTheme.clinicDetailVariant
    Scaffold(
        topBar = {
            AppTopBar(
                title = {},
                navigationIcon = { BackNavigationIcon { onFirstClick() } },
                backgroundColor = AppTheme.clinicDetailVariant.background,
                elevation = 0,
            )
        },
        backgroundColor = appColors.background,
    ) {
        LoadingContainer(
            modifier = Modifier.padding(it),
            isLoading = state.showLoadingIndicator,
            loadingContent = {
                CategoryScreenContent(
                    state,
                    onThirdClick,
                    onFifthClick,
                    onFourthClick,
                    onSecondClick,
                    onSixthClick
                )
            },
        )
    }
}

/**
 * Shows one full-width booking button chosen by the clinic's booking type. Nothing is shown while
 * the clinic is null.
 */
@Composable
fun DetailBody(
    state: ClinicState,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = LocalCardTheme.current.xxxl)) {
        val clinic = state.collabodocClinic
        if (clinic != null) {
            when (clinic.bookingType) {
                BookingType.AP -> UnnamedButton(
                    onClick = onFirstClick,
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = { ArrowForwardIcon() },
                    content = { RawResText(BookingType.AP.chipLabelTextRawRes) },
                )
                BookingType.WAITLIST -> UnnamedButton(
                    onClick = onThirdClick,
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = { ArrowForwardIcon() },
                    content = { RawResText(BookingType.WAITLIST.chipLabelTextRawRes) },
                )
                // The form button has no trailing arrow. The phone button has a leading phone icon
                // instead.
                BookingType.FORM -> UnnamedButton(
                    onClick = onFourthClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = { RawResText(BookingType.FORM.chipLabelTextRawRes) },
                )
                BookingType.PHONE -> UnnamedButton(
                    onClick = onSecondClick,
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = { PhoneIcon() },
                    content = { RawResText(BookingType.PHONE.chipLabelTextRawRes) },
                )
            }
        }
    }
}

@Composable
internal fun UrgentCareDetailScreen(
    viewModel: UrgentCareDetailViewModel = hiltViewModel(),
    // Resolved from the hosting activity's entry point.
    navigator: AppNavigator = injectedNavigator(),
) {
    // Keyed on the view model, so events are collected once per instance and collection restarts
    // if the instance changes.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(UrgentCareDetailNavigationCollector(navigator))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose and whenever the lifecycle owner changes, so a replaced
    // owner stops forwarding events to the view model.
    DisposableEffect(lifecycleOwner) {
        val observer = ResumeObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Recomposes whenever the view model's state flow emits a new value.
    val state by viewModel.uiState.collectAsState()
    // Callback order maps to actions: back, call, book, form, map, url, exit.
    UrgentCareDetailScaffold(
        state = state,
        onFirstClick = { viewModel.handleAction(UrgentCareDetailAction.Back) },
        onSecondClick = { viewModel.handleAction(UrgentCareDetailAction.CallClinic) },
        onThirdClick = { viewModel.handleAction(UrgentCareDetailAction.OpenBookingSite) },
        onFourthClick = { viewModel.handleAction(UrgentCareDetailAction.CreateConversation) },
        onFifthClick = { viewModel.handleAction(UrgentCareDetailAction.OpenMap) },
        onSixthClick = { viewModel.handleAction(UrgentCareDetailAction.OpenWebsite) },
        onSeventhClick = { viewModel.handleAction(UrgentCareDetailAction.Dismiss) },
    )
}
