package unnamed

import androidx.lifecycle.ViewModel

/**
 * The profile vaccinations selection's view model as the app graph builds it: the chat SDK and the
 * account mapper.
 */
class ProfileVaccinationsViewModel(
    private val carealot: CarealotApi,
    private val modelMappers: ModelMappers,
) : ViewModel()
