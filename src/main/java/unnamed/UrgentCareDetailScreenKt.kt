/*
 * Compose UI for an urgent-care clinic detail screen. UrgentCareDetailScreen collects the view
 * model's navigation events into a navigator and registers a lifecycle observer for the screen's
 * owner. It also maps seven numbered click callbacks to view-model actions.
 * UrgentCareDetailScaffold shows an error dialog, a top bar with back navigation, and a loading
 * container whose content receives five of those callbacks. DetailBody picks one booking button
 * based on the clinic's booking type.
 */
@file:JvmName("UrgentCareDetailScreenKt")

package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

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
    // Dismissing the dialog does nothing. Only confirming it fires the seventh callback, which the
    // screen maps to Dismiss.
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
        // The callbacks reach CategoryScreenContent in the order third, second, fourth, sixth,
        // fifth, not in their numbered order. Through the screen's mapping, that is
        // OpenBookingSite, CallClinic, CreateConversation, OpenWebsite, OpenMap.
        LoadingContainer(
            modifier = Modifier.padding(it),
            isLoading = state.showLoadingIndicator,
            loadingContent = {
                CategoryScreenContent(
                    state,
                    onThirdClick,
                    onSecondClick,
                    onFourthClick,
                    onSixthClick,
                    onFifthClick
                )(currentComposer, 0)
            },
        )
    }
}

@Composable
fun DetailBody(
    state: ClinicState,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The horizontal padding comes from the card theme's xxxl spacing.
    Column(modifier = modifier.padding(horizontal = LocalCardTheme.current.xxxl)) {
        val clinic = state.collabodocClinic
        // With no clinic in the state, the column stays empty and no button is shown.
        if (clinic != null) {
            // Exactly one button is drawn per booking type. The URL type uses the first callback,
            // BOOKING the third, WEB_1177 the fourth, and PHONE the second.
            when (clinic.bookingType) {
                BookingType2.COLLABODOC_URL -> UnnamedButton(
                    onClick = onFirstClick,
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = { ArrowForwardIcon() },
                    content = { RawResText(BookingType2.COLLABODOC_URL.chipLabelTextRawRes) },
                )
                BookingType2.BOOKING -> UnnamedButton(
                    onClick = onThirdClick,
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = { ArrowForwardIcon() },
                    content = { RawResText(BookingType2.BOOKING.chipLabelTextRawRes) },
                )
                // The 1177 button has no trailing arrow. The phone button has a leading phone icon
                // instead.
                BookingType2.WEB_1177 -> UnnamedButton(
                    onClick = onFourthClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = { RawResText(BookingType2.WEB_1177.chipLabelTextRawRes) },
                )
                BookingType2.PHONE -> UnnamedButton(
                    onClick = onSecondClick,
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = { PhoneIcon() },
                    content = { RawResText(BookingType2.PHONE.chipLabelTextRawRes) },
                )
            }
        }
    }
}

@Composable
internal fun UrgentCareDetailScreen(
    viewModel: UrgentCareDetailViewModel = hiltViewModel(),
    // Resolved from the hosting activity's entry point.
    navigator: AppNavigator2 = injectedNavigator(),
) {
    // Keyed on the view model, so collection restarts only for a different view model instance. It
    // is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(UrgentCareDetailNavigationCollector(navigator))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose or when the lifecycle owner changes, so an old owner
    // never keeps a stale observer.
    DisposableEffect(lifecycleOwner) {
        val observer = ResumeObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Each new uiState value recomposes the scaffold with the fresh state.
    val state by viewModel.uiState.collectAsState()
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

/** The label of the booking button of each booking kind. */
private val BookingType2.chipLabelTextRawRes: Int
    get() = when (this) {
        // This is an exhaustive when expression, so adding a BookingType2 value fails to compile
        // until a label is added here.
        BookingType2.COLLABODOC_URL -> R.string.urgent_care_book_collabodoc
        BookingType2.WEB_1177 -> R.string.urgent_care_book_1177
        BookingType2.PHONE -> R.string.urgent_care_book_phone
        BookingType2.BOOKING -> R.string.urgent_care_book_in_app
    }

/** A full-width booking button: its label between an optional leading and trailing icon. */
@Composable
private fun UnnamedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // In the button's row, the label box takes weight 1f. That fills the space between the icons
    // and pushes any trailing icon to the end.
    Button(onClick = onClick, modifier = modifier) {
        leadingIcon?.invoke()
        Box(modifier = Modifier.weight(1f)) { content() }
        trailingIcon?.invoke()
    }
}

@Composable
private fun ArrowForwardIcon() {
    // A null description means accessibility services do not announce the icon; the text label
    // carries the meaning.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
}

@Composable
private fun PhoneIcon() {
    Icon(imageVector = Icons.Filled.Phone, contentDescription = null)
}

@Composable
private fun RawResText(@StringRes resId: Int) {
    // The string is resolved at composition for the current configuration's locale.
    Text(text = stringResource(resId))
}
