package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the patient vaccinations screen, passed under "params".
 */
@Parcelize
data class PatientVaccinationsParams(
    val patientInfo: PatientInfo,
    val profileId: String,
) : Parcelable
