/*
 * Turns the listing offer view model's event flow into navigation: each matched event type goes to
 * one caller-supplied callback or to the navigator, and the function keeps suspending for as long
 * as its coroutine keeps collecting.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest

suspend fun ListingOfferEffectsCollector(
  viewModel: ListingOfferViewModel,
  onCloseListing: () -> Unit,
  onOfferAccepted: (url: String, patient: ImmutableList<String>, method: ListingMethod?) -> Unit,
  onReadMoreClicked: (url: String) -> Unit,
  onChangeClinic: () -> Unit,
  navigateToAddChildren: () -> Unit,
  onNoClinicsInRegion: () -> Unit,
  navigator: AppNavigator2
) {

  // collectLatest cancels the handling of an earlier event if a new one arrives before it
  // finishes, and any event type not matched below is ignored.
  viewModel.eventFlow.collectLatest { event ->
    when (event) {
      is ListingOfferViewModel.Event.ExitListing -> {
        onCloseListing()
      }
      is ListingOfferViewModel.Event.StartSigningProcess -> {
        // The event's clinic id fills the callback's first parameter, and the patient list is
        // turned into an immutable list.
        onOfferAccepted(event.clinicId, event.listPatients.toImmutableList(), event.signingOption)
      }
      is ListingOfferViewModel.Event.OpenReadMore -> {
        onReadMoreClicked(event.url)
      }
      is ListingOfferViewModel.Event.NavigateToClinicSelection -> {
        onChangeClinic()
      }
      is ListingOfferViewModel.Event.NavigateToAddChild -> {
        navigateToAddChildren()
      }
      is ListingOfferViewModel.Event.OpenChildListing -> navigator.openWebView(event.link)
      is ListingOfferViewModel.Event.NoClinicsInRegion -> onNoClinicsInRegion()
      else -> Unit
    }
  }

}
