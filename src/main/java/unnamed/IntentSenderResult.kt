/*
 * Carries an intent sender, an optional fill-in intent, a request code and a flags mask across a
 * parcel. Writing and reading follow the same field order, and the companion object is the creator
 * that rebuilds the object from a parcel.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class IntentSenderResult(
    @JvmField val intentSender: IntentSender,
    @JvmField val intent: Intent?,
    @JvmField val requestCode: Int,
    @JvmField val flagsMask: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel; swapping any two lines would
     * corrupt the values read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(intentSender, flags)
        writeParcelable(intent, flags)
        writeInt(requestCode)
        writeInt(flagsMask)
    }

    /**
     * Naming the companion CREATOR makes it visible as the static CREATOR field that Android looks
     * up to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<IntentSenderResult> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(inParcel: Parcel) = with(inParcel) {
            // The intent sender is required; a null one read from the parcel throws here.
            val intentSender = readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            // The intent may be absent and stays null when none was written.
            val intent = readParcelable<Intent>(Intent::class.java.classLoader)
            val requestCode = readInt()
            val flagsMask = readInt()

            IntentSenderResult(intentSender, intent, requestCode, flagsMask)
        }

        override fun newArray(size: Int) = arrayOfNulls<IntentSenderResult>(size)
    }
}
