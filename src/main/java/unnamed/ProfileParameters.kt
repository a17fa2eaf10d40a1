package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The patient whose profile screen opens; travels in the arguments bundle under "parameters".
 */
@Parcelize
data class ProfileParameters(val patientInfo: PatientInfo) : Parcelable
