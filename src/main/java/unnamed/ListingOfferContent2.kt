/*
 * Chooses one of three screens from the state's listing status and hands it the stored image
 * loader and callbacks.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.runtime.Composable
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

internal class ListingOfferContent2(
  private val state: MyClinicV2ViewModel.State,
  private val scope: ImageLoader,
  private val onTextChanged: (String) -> Unit,
  private val onItemSelected: (CommonDialogData) -> Unit,
  private val onSearchChanged: (String) -> Unit,
  private val onActionClicked: (ListingCategory) -> Unit,
  private val onRetry: () -> Unit,
  private val onMessage: (String) -> Unit,
) {
  @Composable
  operator fun invoke() {
    val _state = state
    when (_state.listingState) {
      // Only this branch gets the image loader, which is held in the field named scope.
      MyClinicV2ViewModel.ListingState.Listed ->
        ListingScreen(
          imageLoader = scope,
          onTextChanged = onTextChanged,
          onItemSelected = onItemSelected,
          onSearchChanged = onSearchChanged,
          onActionClicked = onActionClicked,
          showTopBar = false,
        )
      // The first four callbacks are reused here under other roles, so onTextChanged signs the
      // listing and onActionClicked reports signing.
      MyClinicV2ViewModel.ListingState.UnlistedClinicNear ->
        StartListingScreen(
          offerOrigin = ListingOfferOrigin.MyClinicTab,
          onSignListing = onTextChanged,
          onShowErrorDialog = onItemSelected,
          onReadMoreClicked = onSearchChanged,
          onSigned = onActionClicked,
        )
      // onRetry and onMessage are used only by this branch.
      MyClinicV2ViewModel.ListingState.UnlistedNoClinicNear ->
        UnlistedNoClinicScreen(
          onNavigateSeekDigitalCare = onRetry,
          onNavigateShowClinic = onMessage,
        )
      // A null or unmatched status renders nothing, leaving the area empty.
      null -> Unit
      else -> Unit
    }
  }
}
