/*
 * Carries a vaccination id, a vaccine id and a PatientInfo as a Parcelable so they can travel
 * between Android components. equals, hashCode and toString all use the same three fields.
 * writeToParcel and CREATOR must keep the same field order for values to round-trip.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class VaccinationParameters(
    val vaccinationId: String,
    val vaccineId: String,
    val patientInfo: PatientInfo
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VaccinationParameters) return false
        if (vaccinationId != other.vaccinationId
            || vaccineId != other.vaccineId
            || patientInfo != other.patientInfo) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = vaccinationId.hashCode()
        result = 31 * result + vaccineId.hashCode()
        result = 31 * result + patientInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Parameters(vaccinationId=$vaccinationId, vaccineId=$vaccineId, patientInfo=$patientInfo)"
    }

    /**
     * Writes the two strings and then patientInfo; createFromParcel reads them in this exact
     * order, so reordering one side would swap or corrupt the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaccinationId)
        parcel.writeString(vaccineId)
        parcel.writeParcelable(patientInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<VaccinationParameters> {
        override fun createFromParcel(parcel: Parcel): VaccinationParameters {
            // The non-null assertions rely on every written value being non-null, which the
            // non-nullable properties guarantee.
            return VaccinationParameters(
                vaccinationId = parcel.readString()!!,
                vaccineId = parcel.readString()!!,
                patientInfo = parcel.readParcelable(VaccinationParameters::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<VaccinationParameters?> {
            return arrayOfNulls(size)
        }
    }
}
