/*
 * Holds the parameters for a clinic listing screen and carries them across a Parcel. writeToParcel
 * writes clinicId, then origin, then the flag, and CREATOR reads them back in that same order, so
 * the two must change together. The boolean travels as an int: 1 for true, and any non-zero value
 * reads back as true.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ClinicParams(
    val origin: ListingOrigin,
    val clinicId: String,
    val showListingButton: Boolean,
) : Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(clinicId)
        out.writeParcelable(origin,i)
        out.writeInt(if (showListingButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The hash combines clinicId, origin and showListingButton with a factor of 31, covering the
     * same three properties that the data class equals compares.
     */
    override fun hashCode(): Int {
        var result = clinicId.hashCode()
        result = 31 * result + origin.hashCode()
        return 31 * result + showListingButton.hashCode()
    }

    override fun toString(): String {
        return "Parameters(clinicId=$clinicId, origin=$origin, showListingButton=$showListingButton)"
    }

    companion object CREATOR : Parcelable.Creator<ClinicParams> {
        override fun createFromParcel(parcel: Parcel): ClinicParams {
            // If the parcel holds a null string or origin, the !! operators fail with a
            // NullPointerException.
            val id = parcel.readString()!!
            val type = parcel.readParcelable<ListingOrigin>(
                ClinicParams::class.java.classLoader
            )
            val bool = parcel.readInt() != 0
            return ClinicParams(type!!,id,bool)
        }

        override fun newArray(i: Int): Array<ClinicParams?> {
            return arrayOfNulls(i)
        }

    }
}
