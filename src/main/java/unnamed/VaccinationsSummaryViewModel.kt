package unnamed

import androidx.lifecycle.ViewModel

/**
 * The vaccinations summary's view model as the app graph builds it: the vaccine repository it
 * reads and the analytics it reports to. No screen reads a member of it yet.
 */
class VaccinationsSummaryViewModel internal constructor(
    private val repository: NetworkVaccineRepository,
    private val analytics: EventDispatcher,
) : ViewModel()
