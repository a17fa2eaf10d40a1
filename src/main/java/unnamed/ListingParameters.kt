/*
 * Carries the options a listing screen is opened with and makes them Parcelable. writeToParcel and
 * CREATOR must handle the same fields in the same order: origin, three flags as ints, the optional
 * category, then the analytics flag; adding or reordering a field on one side alone would misread
 * every value after it.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ListingParameters(
    val origin: ListingOrigin,
    val isListingWall: Boolean = false,
    val isFromLightEmergency: Boolean = false,
    val isFromBottomNavigation: Boolean = false,
    val selectedCategory: ListingCategory? = null,
    /** When set, starting a signature sends no SignStarted event. */
    val skipSignAnalytics: Boolean = false,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(origin, flags)
        // Booleans are written as 1 or 0 and read back with any nonzero int meaning true.
        out.writeInt(if (isListingWall) 1 else 0)
        out.writeInt(if (isFromLightEmergency) 1 else 0)
        out.writeInt(if (isFromBottomNavigation) 1 else 0)
        out.writeParcelable(selectedCategory, flags)
        out.writeInt(if (skipSignAnalytics) 1 else 0)
    }

    override fun describeContents() = 0

    override fun toString(): String =
        "Parameters(origin=$origin, isListingWall=$isListingWall, isFromLightEmergency=$isFromLightEmergency" +
            ", isFromBottomNavigation=$isFromBottomNavigation, selectedCategory=$selectedCategory" +
            ", skipSignAnalytics=$skipSignAnalytics)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingParameters> {
            override fun createFromParcel(parcel: Parcel) = ListingParameters(
                parcel.readParcelable(ListingParameters::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(ListingParameters::class.java.classLoader),
                parcel.readInt() != 0,
            )

            // The array starts filled with nulls for the framework to populate.
            override fun newArray(size: Int) = arrayOfNulls<ListingParameters?>(size)
        }
    }
}
