/*
 * Holds an optional care address, supported regions and a loading status, which starts as Loading
 * with no address and no regions.
 */
package unnamed

import se.elnefen.util.Region

data class UiState3(
  val address: CareAddress? = null,
  val supportedRegions: List<Region> = emptyList(),
  val loadingState: LoadingState = LoadingState.Loading,
) {
  override fun toString(): String =
    "UiState(address=$address, supportedRegions=$supportedRegions, loadingState=$loadingState)"

  sealed class LoadingState {
    data object Ready : LoadingState()

    data object Loading : LoadingState()

    /**
     * A plain class, so Error instances are equal only when they are the same object.
     */
    class Error(val error: Throwable) : LoadingState()

    data class ValidationError(val errors: List<Item>) : LoadingState() {

      data class Item(
        val type: ErrorType,
        val errorMessage: UiText,
      )
    }
  }
}
