/*
 * Image upload reference that kotlinx serialization maps to snake_case JSON keys and that can also
 * travel through an Android Parcel. Both keys are nullable and default to null, while the aspect
 * ratio is always required.
 */
package se.elnefen.carealot.internal.data.service.chat

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadImage(
    @SerialName("upload_key") val uploadKey: String? = null,
    @SerialName("key") val key: String? = null,
    @SerialName("aspect_ratio") val aspectRatio: Float,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.uploadKey)
        out.writeString(this.key)
        out.writeFloat(this.aspectRatio)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable mechanism looks
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UploadImage> = object : Parcelable.Creator<UploadImage> {
            override fun createFromParcel(parcel: Parcel): UploadImage {

                val uploadKey = parcel.readString()
                val key = parcel.readString()
                val aspectRatio = parcel.readFloat()

                return UploadImage(uploadKey, key, aspectRatio)
            }

            override fun newArray(size: Int): Array<UploadImage?> = arrayOfNulls(size)
        }
    }
}
