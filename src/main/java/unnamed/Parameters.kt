/*
 * A Parcelable value that pairs a PatientInfo with a category id string, with equality, hashing
 * and a string form written by hand over both fields. writeToParcel writes categoryId and then
 * patientInfo, and ParametersCreator reads them back in that same order. The static CREATOR field
 * is the entry point Android's Parcelable mechanism looks up to rebuild instances.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Parameters(
    patientInfo: PatientInfo,
    categoryId: String
) : Parcelable {
    val categoryId: String = categoryId
    val patientInfo: PatientInfo = patientInfo

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Parameters) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (patientInfo != other.patientInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both field hashes, so any two instances that equals treats as equal produce the
        // same hash, since both methods use the same two fields.
        return patientInfo.hashCode() + categoryId.hashCode() * 31
    }

    override fun toString(): String {
        return "Parameters(categoryId=$categoryId, patientInfo=$patientInfo)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryId)
        // This order must match the reads in createFromParcel: the string first, then the
        // parcelable.
        out.writeParcelable(patientInfo, flags)
    }

    class ParametersCreator: Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            val categoryId = parcel.readString()
            val patient = parcel.readParcelable<PatientInfo>(Parameters::class.java.classLoader)
            // The !! assertions throw NullPointerException if the parcel held null for either
            // field.
            return Parameters(patientInfo = patient!!, categoryId = categoryId!!)
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parameters> = ParametersCreator()
    }

}
