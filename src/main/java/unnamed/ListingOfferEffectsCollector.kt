package unnamed

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends for as long as the effects flow runs, so call it from a scope that is cancelled with
 * the screen.
 */
suspend fun ListingOfferEffectsCollector(
  viewModel: ListingOfferViewModel,
  onCloseListing: () -> Unit,
  onOfferAccepted: (url: String, patient: ClinicList<String>, method: ListingMethod?) -> Unit,
  onReadMoreClicked: (url: String) -> Unit,
  onChangeClinic: () -> Unit,
  navigateToAddChildren: () -> Unit,
  onNoClinicsInRegion: () -> Unit,
  navigator: AppNavigator2
) {

  // collectLatest cancels handling of an event when a newer one arrives. Event types not listed
  // are ignored.
  viewModel.effects.collectLatest { event ->
    when (event) {
      is ListingOfferViewModel.Event.ExitListing -> {
        onCloseListing()
      }
      is ListingOfferViewModel.Event.Accepted -> {
        onOfferAccepted(event.url, event.patients, event.method)
      }
      is ListingOfferViewModel.Event.ReadMore -> {
        onReadMoreClicked(event.url)
      }
      is ListingOfferViewModel.Event.ChangeClinic -> {
        onChangeClinic()
      }
      is ListingOfferViewModel.Event.AddChildren -> {
        navigateToAddChildren()
      }
      is ListingOfferViewModel.Event.OpenWebView -> navigator.openWebView(event.url)
      else -> Unit
    }
  }

}
