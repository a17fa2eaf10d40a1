/*
 * Parcelable pair of a widget id and a medicine. Equality and hashCode use both fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import se.elnefen.carealot.internal.data.service.chat.Medicine

class PrescriptionResult(
    val widgetId: Int,
    val medicine: Medicine,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrescriptionResult) return false

        if (medicine != other.medicine) return false

        return widgetId == other.widgetId
    }

    /**
     * Combines both fields with the usual multiplier of 31, consistent with equals.
     */
    override fun hashCode(): Int = medicine.hashCode() * 31 + widgetId.hashCode()

    override fun toString() = "PrescriptionResult(medicine=$medicine, widgetId=$widgetId)"

    /**
     * The medicine is written first and the id last. createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            medicine.writeToParcel(this, flags)
            writeInt(widgetId)
        }
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionResult> {
        override fun createFromParcel(parcel: Parcel): PrescriptionResult =
            with(parcel) {
                // The medicine is written before the widget id
                val medicine = Medicine.CREATOR.createFromParcel(this)
                // readInt runs after the medicine has been read, so it reads the id that
                // writeToParcel wrote last.
                PrescriptionResult(readInt(), medicine)
            }

        /**
         * Returns an array of nulls of the given size, as the platform expects when it fills
         * arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<PrescriptionResult>(size)
    }
}
