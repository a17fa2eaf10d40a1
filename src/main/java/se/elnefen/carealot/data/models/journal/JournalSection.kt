/*
 * Holds one journal section's body and title so it can be serialized with kotlinx.serialization
 * and passed through Android parcels; writeToParcel and the nested creator must agree on field
 * order.
 */
package se.elnefen.carealot.data.models.journal

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class JournalSection(
    val body: String,
    val title: String
) : Parcelable {

    /**
     * Writes body before title, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeString(body)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<JournalSection> = JournalSectionCreator()
    }

    class JournalSectionCreator :
        Parcelable.Creator<JournalSection> {
        override fun createFromParcel(parcel: Parcel): JournalSection {
            // For parcels produced by writeToParcel the !! checks hold, since both fields are
            // written as non-null strings.
            return JournalSection(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<JournalSection?> {
            return arrayOfNulls(size)
        }
    }
}
