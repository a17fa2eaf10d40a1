/*
 * Holds an optional session id and passes it through an Android Parcel. writeToParcel writes only
 * the id string, and CREATOR reads that one string back, so a round trip yields an equal object.
 * Equality and hashing also depend only on the id.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal class SessionParameters(@JvmField val sessionId: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionParameters) return false

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals, where two null ids count as equal.
        return sessionId?.hashCode() ?: 0
    }

    override fun toString(): String = "Parameters(sessionId=$sessionId)"

    class Creator : Parcelable.Creator<SessionParameters?> {
        override fun createFromParcel(parcel: Parcel): SessionParameters {
            return SessionParameters(parcel.readString())
        }

        override fun newArray(size: Int): Array<SessionParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionParameters?> = Creator()
    }
}
