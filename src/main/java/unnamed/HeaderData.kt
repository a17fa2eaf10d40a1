/*
 * Writes a header map into a Parcel as a count followed by key and value strings, and CREATOR
 * rebuilds it by reading that same sequence into an insertion-ordered map.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

/**
 * Parcelable holder for a map of headers.
 */
data class HeaderData(val headers: Map<String, String> = MapUtils.createMap<String, String>()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader uses this count to know how many pairs to consume.
        out.writeInt(headers.size)
        headers.forEach { (key, value) ->
            out.writeString(key)
            out.writeString(value)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HeaderData> = object : Parcelable.Creator<HeaderData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): HeaderData {
                val size = source.readInt()
                val headers = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // The key is read before the value, matching the write order; a repeated key
                    // keeps only its last value.
                    headers[source.readString()] = source.readString()
                }
                return HeaderData(headers as Map<String, String>)
            }

            override fun newArray(size: Int): Array<HeaderData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
