/*
 * Carries an offer origin and a start route as a hand-written Parcelable. writeToParcel and
 * ParcelCreator must stay in step: the origin goes first as its enum name, then the route as a
 * Serializable, and createFromParcel reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

data class EnlistFragmentParameters(
    val origin: ListingOfferOrigin,
    val startDestination: EnlistRoute
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(origin.name)
        out.writeSerializable(startDestination)
    }

    class ParcelCreator : Parcelable.Creator<EnlistFragmentParameters> {

        override fun createFromParcel(parcel: Parcel): EnlistFragmentParameters {
            // A null name throws here, and a name that matches no enum constant throws in valueOf,
            // rather than falling back to a default.
            val originName = parcel.readString()!!
            return EnlistFragmentParameters(
                ListingOfferOrigin.valueOf(originName), parcel.readSerializable() as EnlistRoute
            )
        }

        override fun newArray(size: Int): Array<EnlistFragmentParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnlistFragmentParameters> = ParcelCreator()
    }
}
