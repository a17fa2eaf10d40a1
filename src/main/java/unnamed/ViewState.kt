/*
 * Immutable screen state pairing categories and upcoming vaccinations, each with its own loading
 * flag, plus profile name and error dialog visibility.
 */
package unnamed

import se.elnefen.vaccine.models.UpcomingVaccination
import se.elnefen.vaccine.models.VaccineCategory

data class ViewState(
    val categories: List<VaccineCategory>,
    val profileName: String,
    val showCategoriesLoadingIndicator: Boolean,
    val errorDialogState: VisibilityState,
    val upcomingVaccines: List<UpcomingVaccination>,
    val isLoadingUpcomingVaccines: Boolean,
)
