package unnamed

import coil.ImageLoader
import androidx.compose.runtime.Composable
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

private class ListingOfferContent2(
  private val state: MyClinicV2ViewModel.State,
  private val scope: ImageLoader,
  private val onTextChanged: (String) -> Unit,
  private val onItemSelected: (DialogData2) -> Unit,
  private val onSearchChanged: (String) -> Unit,
  private val onActionClicked: (OverviewItem) -> Unit,
  private val onRetry: () -> Unit,
  private val onMessage: (String) -> Unit,
) {
  @Composable
  operator fun invoke() {
    val _state = state
    // One screen per listing state. Null and any other state render nothing, leaving the area
    // empty.
    when (_state.listingState) {
      // Only this branch gets the image loader, and its own top bar is turned off.
      MyClinicV2ViewModel.ListingState.Listed ->
        ListingScreen(
          imageLoader = scope,
          onTextChanged = onTextChanged,
          onItemSelected = onItemSelected,
          onSearchChanged = onSearchChanged,
          onActionClicked = onActionClicked,
          showTopBar = false,
        )
      // The offer is tagged with the MyClinic origin.
      MyClinicV2ViewModel.ListingState.UnlistedClinicNear ->
        StartListingScreen(
          listingOfferOrigin = ListingOfferOrigin.MyClinicTab,
          onTextChanged = onTextChanged,
          onItemSelected = onItemSelected,
          onSearchChanged = onSearchChanged,
          onActionClicked = onActionClicked,
        )
      // With no clinic nearby, only the retry and message callbacks are used.
      MyClinicV2ViewModel.ListingState.UnlistedNoClinicNear ->
        UnlistedNoClinicScreen(
          onRetry = onRetry,
          onMessage = onMessage,
        )
      null -> Unit
      else -> Unit
    }
  }
}
