package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.elnefen.vaccine.models.UpcomingVaccination

/**
 * The arguments of the vaccine categories screen, passed under "params": whose vaccinations it
 * shows.
 */
@Parcelize
data class VaccineCategoriesParams(val patientInfo: PatientInfo) : Parcelable

/**
 * What the user does on the vaccine categories screen: picks a category by its code, picks an
 * upcoming vaccination, goes back or dismisses the error dialog.
 */
sealed interface VaccineCategoriesAction {
    data class VaccineSelected(val code: String) : VaccineCategoriesAction
    data object BackClicked : VaccineCategoriesAction
    data object ErrorDialogDismissed : VaccineCategoriesAction
    data class VaccineCodeSelected(val code: UpcomingVaccination) : VaccineCategoriesAction
}
