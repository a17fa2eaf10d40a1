/*
 * A journal note message that can be passed between Android components as a Parcelable, with
 * fields written in a fixed order that CREATOR reads back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import se.elnefen.carealot.data.models.journal.JournalSections

data class CarealotJournalNoteMessage(
    val id: Int,
    val created: ZonedDateTime,
    val conversationId: String,
    val createdBy: String,
    val sections: JournalSections,
) : Parcelable {

    /**
     * The order id, created, conversationId, createdBy, sections must match createFromParcel
     * exactly. The timestamp travels as a Serializable, and the sections write themselves inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeSerializable(created)
            writeString(conversationId)
            writeString(createdBy)
            sections.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarealotJournalNoteMessage> {
        override fun createFromParcel(parcel: Parcel): CarealotJournalNoteMessage {
            // Both readString results are forced non-null, so a parcel holding a null string
            // throws here.
            return CarealotJournalNoteMessage(
                id = parcel.readInt(),
                created = parcel.readSerializable() as ZonedDateTime,
                conversationId = parcel.readString()!!,
                createdBy = parcel.readString()!!,
                sections = JournalSections.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CarealotJournalNoteMessage?> {
            return arrayOfNulls(size)
        }
    }
}

/** The journal note under the name its callers use. */
typealias JournalNoteMessage = CarealotJournalNoteMessage
