package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * Collects the view model state and passes it to Content with the navigation callbacks filled in.
 */
@Composable
fun SignListingScreen(
    onSignListing: (listingId: String) -> Unit,
    onShowErrorDialog: (data: DialogData2) -> Unit,
    onReadMoreClicked: (phone: String) -> Unit,
    onSigned: (category: ListingCategory) -> Unit,
    imageLoader: ImageLoader = rememberImageLoader(),
    navigator: AppNavigator2 = resolveNavigator(),
    viewModel: MyClinicV2ViewModel = resolveViewModel()
) {
    StatusBarColor(LocalColors.current.statusBar)
    // Recomposes on every uiState emission; Content receives only this snapshot.
    val state by viewModel.uiState.collectAsStateValue()
    // Content takes plain state and callbacks, no view model, so it renders whatever UiState it is
    // given.
    Content(
        imageLoader = imageLoader,
        state = state,
        onSignListing = onSignListing,
        onShowErrorDialog = onShowErrorDialog,
        onReadMoreClicked = onReadMoreClicked,
        onSigned = onSigned,
        onNavigateSeekDigitalCare = navigator::openClinic,
        onNavigateShowClinic = { clinicId ->
            navigator.openClinicOrigin(ListingOrigin.OriginDefault, clinicId, false)
        },
    )
}

@Composable
fun Content(
    imageLoader: ImageLoader,
    state: MyClinicV2ViewModel.State,
    onSignListing: (listingId: String) -> Unit,
    onShowErrorDialog: (data: DialogData2) -> Unit,
    onReadMoreClicked: (phone: String) -> Unit,
    onSigned: (category: ListingCategory) -> Unit,
    onNavigateSeekDigitalCare: () -> Unit,
    onNavigateShowClinic: (clinicId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = {},
        backgroundColor = LocalColors.current.background
    ) { paddingValues ->
        LoadingContainer(
            Modifier.padding(paddingValues),
            isLoading = state.isLoading
        ) {
            // Always composed inside LoadingContainer, which receives state.isLoading.
            ListingOfferContent2(
                state, imageLoader, onSignListing, onShowErrorDialog, onReadMoreClicked,
                onSigned, onNavigateSeekDigitalCare, onNavigateShowClinic
            )
        }
    }
}
