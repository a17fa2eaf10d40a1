/*
 * Wraps an activity's result code and optional Intent so they can travel through a Parcel. The
 * result code is written first, then an int flag that is 0 when there is no Intent or 1 when the
 * Intent's own parcel data follows, and CREATOR reads back in that same order.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
public class ActivityResult public constructor(
    public val resultCode: Int,
    public val data: Intent?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The flag lets the reader tell a null Intent apart from a present one, since no Intent
        // bytes are written in that case.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    /**
     * The two standard result codes print by name and any other code prints as its number.
     */
    override fun toString(): String = "ActivityResult{" +
            "resultCode=" + when (resultCode) {
        Activity.RESULT_OK -> "RESULT_OK"
        Activity.RESULT_CANCELED -> "RESULT_CANCELED"
        else -> resultCode.toString()
    } +
            ", data=" +
            data + '}'

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> =
            object : Parcelable.Creator<ActivityResult> {
                // Arguments are evaluated in the order written, so the code is read before the
                // flag, matching writeToParcel.
                override fun createFromParcel(source: Parcel) = ActivityResult(
                    resultCode = source.readInt(),
                    data = if (source.readInt() != 0) Intent.CREATOR.createFromParcel(source)
                    else null
                )

                override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
            }
    }
}
