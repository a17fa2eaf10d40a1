/*
 * Holds a postal address and makes it Parcelable by writing its five strings in a fixed order and
 * reading them back in that same order through CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CarealotAddress(
    val address: String,
    val careOf: String?,
    val zip: String,
    val city: String,
    val regionCode: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields are positional, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(address)
            writeString(careOf)
            writeString(zip)
            writeString(city)
            writeString(regionCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<CarealotAddress> {
        override fun createFromParcel(parcel: Parcel): CarealotAddress {
            // address, zip and city are asserted with !!, so a parcel holding null in any of those
            // slots throws here.
            return CarealotAddress(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CarealotAddress?> {
            return arrayOfNulls(size)
        }

    }
}
