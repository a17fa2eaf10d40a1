/*
 * Names the patient either as User or as a Profile with its id. It is Parcelable, so it can be
 * stored in bundles.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PatientInfo : Parcelable {
    @Parcelize
    data object User : PatientInfo

    @Parcelize
    data class Profile(val profileId: String) : PatientInfo
}
