package unnamed

import kotlin.Result
import java.net.URL

import kotlinx.coroutines.flow.update

import se.elnefen.listing.listening.model.ListeningData

/**
 * Stores the loaded listening data and clinic sign URL in the view model state, or the load error on failure.
 */
internal class ListeningClinicAction(
  private val viewModel: ListeningModeViewModel,
  private val signUrl: String,
) {
  suspend operator fun invoke(
    listeningDataResult: Result<ListeningData>,
    clinicSignUrlResult: Result<String>
  ): Result<Unit> {
    // The update block runs only with both loaded values; URL() throws MalformedURLException if
    // the sign URL string is not a valid URL.
    val result = zipResults(listeningDataResult, clinicSignUrlResult) { listeningData, clinicSignUrlData ->
      viewModel._state.update {
        it.copy(
          clinicId = signUrl,
          startUrl = URL(clinicSignUrlData),
          listeningData = listeningData
        )
      }
    }
    // On failure, the error is kept in state together with signUrl, and no listening data from
    // this call is stored.
    result.onFailure {
      Logger.exception(it, "Failed to load data")
      viewModel._state.update { state ->
        state.copy(getDataError = ListeningModeViewModel.ListingError.GetDataError(signUrl, it))
      }
    }
    // The caller gets the same result, so it can react to failure too.
    return result
  }
}
