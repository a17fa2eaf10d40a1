/*
 * Holds a medicine's fields. For JSON, id and atcCode use the names npl_id and atc_code. The same
 * record can be passed through a Parcel by writeToParcel and CREATOR.createFromParcel, which must
 * read and write the same fields in the same order.
 */
package se.elnefen.carealot.internal.data.service.chat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A medicine as offered in a prescription suggestion or picked in a prescription reply.
 */
@Serializable
data class Medicine(
    @SerialName("npl_id") val id: String,
    val name: String,
    val strength: String? = null,
    val form: String,
    @SerialName("atc_code") val atcCode: String? = null,
    val tags: List<String>? = null,
    val icon: String? = null
) : Parcelable {

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    // createFromParcel reads the fields back in this order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(strength)
        out.writeString(form)
        out.writeString(atcCode)
        out.writeStringList(tags)
        out.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<Medicine> {
        /**
         * The !! matches the non-null id, name and form; a parcel that holds null for one of these
         * throws NullPointerException. createStringArrayList is the reader for writeStringList and
         * gives back null when null was written.
         */
        override fun createFromParcel(parcel: Parcel): Medicine = Medicine(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            strength = parcel.readString(),
            form = parcel.readString()!!,
            atcCode = parcel.readString(),
            tags = parcel.createStringArrayList(),
            icon = parcel.readString()
        )

        override fun newArray(size: Int): Array<Medicine?> = arrayOfNulls(size)
    }
}
