/*
 * Shows a listing offer screen. SignListingScreen gets the view model from Hilt, collects its UI
 * state and passes it to Content with the caller's callbacks and two navigation actions. Content
 * holds no state of its own and puts the offer content inside a Scaffold and a loading container.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun SignListingScreen(
    onSignListing: (listingId: String) -> Unit,
    onShowErrorDialog: (data: CommonDialogData) -> Unit,
    onReadMoreClicked: (phone: String) -> Unit,
    onSigned: (category: ListingCategory) -> Unit,
    imageLoader: ImageLoader = rememberImageLoader(),
    navigator: AppNavigator2 = injectedNavigator(),
    viewModel: MyClinicV2ViewModel = hiltViewModel()
) {
    ScreenBackground(LocalColors.current.statusBar)
    // Collecting here recomposes the screen on each new view-model state.
    val state by viewModel.uiState.collectAsState()
    // Opening a clinic always uses the default origin and false for the third argument, whatever
    // the current state holds.
    Content(
        imageLoader = imageLoader,
        state = state,
        onSignListing = onSignListing,
        onShowErrorDialog = onShowErrorDialog,
        onReadMoreClicked = onReadMoreClicked,
        onSigned = onSigned,
        onNavigateSeekDigitalCare = navigator::openCategoryScreen,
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
    onShowErrorDialog: (data: CommonDialogData) -> Unit,
    onReadMoreClicked: (phone: String) -> Unit,
    onSigned: (category: ListingCategory) -> Unit,
    onNavigateSeekDigitalCare: () -> Unit,
    onNavigateShowClinic: (clinicId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar is empty; the Scaffold's padding is still applied to the loading container.
    Scaffold(
        modifier = modifier,
        topBar = {},
        backgroundColor = LocalColors.current.background
    ) { paddingValues ->
        LoadingContainer(
            Modifier.padding(paddingValues),
            isLoading = state.isLoading
        ) {
            // ListingOfferContent2 returns a composable lambda, and the trailing () invokes it
            // right away.
            ListingOfferContent2(
                state, imageLoader, onSignListing, onShowErrorDialog, onReadMoreClicked,
                onSigned, onNavigateSeekDigitalCare, onNavigateShowClinic
            )()
        }
    }
}
