/*
 * Shows the clinic information step of a listing flow and keeps the Compose UI stateless. The
 * screen entry collects one-shot effects from the view model and turns each one into a single
 * navigator call or callback. It sends back presses and clicks to the view model as ListingEvent
 * actions, then passes the collected state into ListingClinicInformationContent. The content draws
 * two dialogs and a scaffold whose top bar height follows a scroll state shared with the list. It
 * also draws an optional bottom button and a body that is either a spinner or the location
 * section.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun ListingClinicInformationScreen(
    onSignListing: (autoStartToken: String) -> Unit,
    onShowErrorDialog: (data: CommonDialogData) -> Unit,
    viewModel: ListingClinicInformationViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator(),
) {
    // Keyed on the view model so recomposition does not restart the collector; a new collector
    // starts only when a different view model instance is passed in.
    LaunchedEffect(viewModel) {
        // Each effect maps to exactly one action: a navigator call, or one of the two callbacks
        // the caller supplies for BankID signing and error dialogs.
        viewModel.events.collect { event ->
            when (event) {
                is ListingEffect.NavigateBack -> navigator.popAll()
                is ListingEffect.NavigateToSelectProfileToList -> navigator.openClinicBooking(null, event.origin, event.clinicId)
                is ListingEffect.NavigateToListingForm -> navigator.openClinicPeopleList(clinic = event.firstSupportedClinicTitle, url = event.url, numberOfPeopleToList = event.listerNumber, origin = event.origin)
                is ListingEffect.NavigateToSignWithBankId -> onSignListing(event.redirectUrl)
                is ListingEffect.CloseListing -> navigator.navigateFromOrigin(event.origin)
                is ListingEffect.NavigateToErrorDialog -> onShowErrorDialog(event.dialogData)
                is ListingEffect.StartPhoneCallIntent -> navigator.dialPhoneNumber(event.phoneNumber)
                is ListingEffect.NavigateToStartListingFragment -> navigator.openListingOffer(origin = ListingOrigin.OriginDefault)
            }
        }
    }
    // System back sends the same Back action as the close icon, so neither pops the stack
    // directly; any navigation that follows comes back through the effect collector above.
    BackHandler(onBack = { viewModel.handleAction(ListingEvent.Back) })
    // Each new value from stateFlow triggers recomposition, and reading value here hands the
    // content a plain snapshot rather than a flow.
    val uiState = viewModel.stateFlow.collectAsState().value
    ListingClinicInformationContent(
        uiState = uiState,
        onErrorDialogConfirmed = { viewModel.handleAction(ListingEvent.Dismiss) },
        onCloseClicked = { viewModel.handleAction(ListingEvent.Back) },
        onChooseClinicClicked = { viewModel.handleAction(ListingEvent.Start) },
        onSuccessDialogDismissed = { viewModel.handleAction(ListingEvent.Load) },
        onPhoneClicked = { viewModel.handleAction(ListingEvent.Call(phoneNumber = it)) }
    )
}

/**
 * Takes no view model: everything comes in through uiState and goes out through the callbacks, so
 * all decisions stay in the view model.
 */
@Composable
fun ListingClinicInformationContent(
    uiState: ListingClinicInformationUiState,
    onErrorDialogConfirmed: () -> Unit,
    onCloseClicked: () -> Unit,
    onChooseClinicClicked: () -> Unit,
    onSuccessDialogDismissed: () -> Unit,
    onPhoneClicked: (String) -> Unit,
) {
    // The empty onDismissRequest means a dismissal request does nothing here; the dialog can only
    // be confirmed, which the screen maps to ListingEvent.Dismiss.
    StateDialog(
        dialogState = uiState.visibility,
        onDismissRequest = {},
        onConfirmed = onErrorDialogConfirmed
    )
    // Composed only while uiState.dialog is non-null; dismissing and confirming both call the same
    // callback, which the screen maps to ListingEvent.Load.
    uiState.dialog?.let {
        CommonDialog(
            dialogData = it,
            onDismissRequest = onSuccessDialogDismissed,
            onConfirmed = onSuccessDialogDismissed,
            descriptionContent = { text -> Text(text = text) },
        )
    }
    // Hoisted above the Scaffold so the list and the top bar share one scroll state. Any scroll
    // offset above 0 switches the bar to the large height.
    val sliderState = rememberScrollState()
    Scaffold(
        topBar = {
            ListingTopBar(
                title = {},
                navigationIcon = { ListingTopBarNavigation(onCloseClicked = onCloseClicked) },
                containerColor = ColorKey.LocalAppColors.current.background,
                height = if (sliderState.value > 0) Dimens.TopBarHeightLarge else Dimens.TopBarHeight
            )
        },
        bottomBar = {
            if (uiState.showListingButton) {
                // Only composed while showListingButton is true.
                ListingBottomBar(
                    color = ColorKey.LocalAppColors.current.background,
                    height = Dimens.TopBarHeightLarge
                ) {
                    ChooseClinicBar(onChooseClinicClicked = onChooseClinicClicked)
                }
            }
        },
        containerColor = ColorKey.LocalAppColors.current.background,
    ) {
        // The scaffold's padding values keep the body clear of both bars, and they change when the
        // top bar grows from 56 dp to 72 dp or the bottom bar appears.
        ListingClinicInformationBody(
            modifier = Modifier.padding(paddingValues = it),
            isLoading = uiState.isLoading
        ) {
            ListingClinicInformationList(
                uiState = uiState,
                sliderState = sliderState,
                onPhoneClicked = onPhoneClicked
            )
        }
    }
}

/** The heights of the listing screen bars: the large one once the details are scrolled. */
private object Dimens {
    val TopBarHeight: Dp = 56.dp
    val TopBarHeightLarge: Dp = 72.dp
}

@Composable
private fun ListingTopBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    containerColor: Color,
    height: Dp,
) {
    // The row has a fixed height and centers its children vertically; the screen passes an empty
    // title, so only the close icon shows.
    Surface(color = containerColor) {
        Row(
            modifier = Modifier.fillMaxWidth().height(height),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            navigationIcon()
            title()
        }
    }
}

@Composable
private fun ListingTopBarNavigation(onCloseClicked: () -> Unit) {
    IconButton(onClick = onCloseClicked) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.dismiss_button))
    }
}

@Composable
private fun ListingBottomBar(
    color: Color,
    height: Dp,
    content: @Composable () -> Unit,
) {
    // The bottom bar always uses the large 72 dp height, whatever the scroll position, and insets
    // its centered content by the theme's medium spacing on both sides.
    Surface(color = color) {
        Box(
            modifier = Modifier.fillMaxWidth().height(height).padding(horizontal = AppTheme.spacing.medium),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

@Composable
private fun ChooseClinicBar(onChooseClinicClicked: () -> Unit) {
    // Fills the bar's width; the click goes up unchanged and the screen maps it to
    // ListingEvent.Start.
    Button(onClick = onChooseClinicClicked, modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.listing_choose_clinic))
    }
}

/** A spinner while the clinic loads, then its details. */
@Composable
private fun ListingClinicInformationBody(
    modifier: Modifier,
    isLoading: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // While loading, the spinner replaces the list entirely, but the scroll state is
        // remembered in the parent, so its offset and the top bar height persist across a reload.
        if (isLoading) LoadingIndicator(modifier = Modifier.fillMaxSize()) else content()
    }
}

/**
 * The clinic's location section: name, address, the clinic on the map, today's opening hours and
 * the contact card (tapping the phone calls).
 */
@Composable
private fun ListingClinicInformationList(
    uiState: ListingClinicInformationUiState,
    sliderState: ScrollState,
    onPhoneClicked: (String) -> Unit,
) {
    // LocationSectionContent returns a composable lambda, which the trailing parentheses invoke at
    // once; it gets the same scroll state the top bar reads.
    LocationSectionContent(uiState, sliderState, onPhoneClicked)()
}
