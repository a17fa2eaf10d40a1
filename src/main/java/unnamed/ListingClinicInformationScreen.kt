package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

@Composable
fun ListingClinicInformationScreen(
    onSignListing: (autoStartToken: String) -> Unit,
    onShowErrorDialog: (data: CommonDialogData) -> Unit,
    viewModel: BankIdViewModel = lazyViewModel(),
    navigator: Navigator = lazyInjectedNavigator(),
) {
    // Keyed on the view model, so the event collection restarts only when the instance changes,
    // not on recomposition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ListingEffect.NavigateBackEffect -> navigator.popAll()
                is ListingEffect.NavigateToSelectProfileToList -> navigator.openClinicBooking(null, event.origin, event.clinicId)
                is ListingEffect.NavigateToListingForm -> navigator.openClinicPeopleList(clinicId = event.clinicId, url = event.url, listerNumber = event.listerNumber, origin = event.origin)
                is ListingEffect.NavigateToSignWithBankId -> onSignListing(event.code)
                is ListingEffect.NavigateFromOrigin -> navigator.navigateFromOrigin(event.origin)
                is ListingEffect.NavigateToErrorDialog -> onShowErrorDialog(event.data)
                is ListingEffect.StartPhoneCallIntent -> navigator.dialPhoneNumber(event.phoneNumber)
                is ListingEffect.NavigateToStartListingFragment -> navigator.openListingOffer(origin = ListingOrigin.OriginDefault)
            }
        }
    }
    // System back sends the same Close action as the close button, so the view model decides what
    // happens.
    BackHandlerEffect(onBack = { viewModel.handleAction(ListingEvent.Close) })
    val uiState = viewModel.stateFlow.collectAsState().value
    ListingClinicInformationContent(
        uiState = uiState,
        onErrorDialogConfirmed = { viewModel.handleAction(ListingEvent.ErrorDialogConfirmed) },
        onCloseClicked = { viewModel.handleAction(ListingEvent.Close) },
        onChooseClinicClicked = { viewModel.handleAction(ListingEvent.ChooseClinic) },
        onSuccessDialogDismissed = { viewModel.handleAction(ListingEvent.SuccessDialogDismissed) },
        onPhoneClicked = { viewModel.handleAction(ListingEvent.PhoneClicked(phoneNumber = it)) }
    )
}

@Composable
fun ListingClinicInformationContent(
    uiState: ListingClinicInformationUiState,
    onErrorDialogConfirmed: () -> Unit,
    onCloseClicked: () -> Unit,
    onChooseClinicClicked: () -> Unit,
    onSuccessDialogDismissed: () -> Unit,
    onPhoneClicked: (String) -> Unit,
) {
    // The negative button does nothing; only the positive button sends ErrorDialogConfirmed.
    StateDialog(
        stateDialogData = uiState.errorDialog,
        onNegativeButtonClicked = {},
        onPositiveButtonClicked = onErrorDialogConfirmed
    )
    // Shown only while dialogData is non-null. Dismissing and pressing the button both send
    // SuccessDialogDismissed.
    uiState.dialogData?.CommonDialog(
        onDismissRequest = onSuccessDialogDismissed,
        onButtonClicked = onSuccessDialogDismissed
    )
    // Hoisted above the Scaffold so the list and the top bar share one slider state. Any slider
    // value above 0 switches the bar to the large height.
    val sliderState = rememberDraggableSliderState()
    Scaffold(
        topBar = {
            ListingTopBar(
                title = {},
                navigationIcon = { ListingTopBarNavigation(onCloseClicked = onCloseClicked) },
                containerColor = ColorKey.LocalAppColors.current.background,
                height = if (sliderState.sliderValue.value > 0) Dimens.TopBarHeightLarge else Dimens.TopBarHeight
            )
        },
        bottomBar = {
            if (uiState.showChooseClinic) {
                // Only composed while showChooseClinic is true.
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
        // The Scaffold padding keeps the content clear of the top and bottom bars.
        ListingClinicInformationBody(
            modifier = Modifier.padding(paddingValues = it),
            state = uiState.contentState
        ) {
            ListingClinicInformationList(
                uiState = uiState,
                sliderState = sliderState,
                onPhoneClicked = onPhoneClicked
            )
        }
    }
}
