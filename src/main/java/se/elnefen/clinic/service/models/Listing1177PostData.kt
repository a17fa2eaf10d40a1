/*
 * Serializable data class that also implements Parcelable by hand, so the same value can pass both
 * through JSON and through Android parcels.
 */
package se.elnefen.clinic.service.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Listing1177PostData(
  val hsaId: String,
  val homeCountyCode: String,
  val listingCountyCode: String,
  val listingMunicipalityCode: String,
  val listingTypeCode: String,
  val hasQueue: Boolean,
  val listingRequests: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes fields in declaration order, with hasQueue stored as 1 or 0; createFromParcel must read
   * them back in exactly this order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(hsaId)
    writeString(homeCountyCode)
    writeString(listingCountyCode)
    writeString(listingMunicipalityCode)
    writeString(listingTypeCode)
    writeInt(if (hasQueue) 1 else 0)
    writeString(listingRequests)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Listing1177PostData> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // Reads in write order; a null string in the parcel throws NullPointerException through
        // !!, and any nonzero int becomes true.
        Listing1177PostData(
          readString()!!,
          readString()!!,
          readString()!!,
          readString()!!,
          readString()!!,
          readInt() != 0,
          readString()!!
        )
      }

      override fun newArray(size: Int): Array<Listing1177PostData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
