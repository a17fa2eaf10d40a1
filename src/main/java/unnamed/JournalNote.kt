/*
 * Holds one immutable journal note: its ids, creation date and author, its sections, type, patient
 * and an optional category image. It compares and hashes field by field and can be written to and
 * read from an Android Parcel. writeToParcel writes the fields in declaration order, and
 * NoteCreator.createFromParcel reads them back in exactly that order, so the two methods must
 * always change together. The date goes through Java serialization, while the sections and the
 * image travel as nested Parcelables.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import se.elnefen.carealot.data.models.journal.JournalSections

public class JournalNote(
    @JvmField public val id: Int,
    @JvmField public val conversationId: String,
    @JvmField public val createdDate: ZonedDateTime,
    @JvmField public val createdBy: String,
    @JvmField public val sections: JournalSections,
    @JvmField public val type: String,
    @JvmField public val patientId: String,
    @JvmField public val categoryTitle: String,
    @JvmField public val categoryImage: Uri?
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all nine properties. Two notes with the same id but different sections or dates are
     * therefore not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JournalNote) return false
        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (createdDate != other.createdDate) return false
        if (createdBy != other.createdBy) return false
        if (sections != other.sections) return false
        if (type != other.type) return false
        if (patientId != other.patientId) return false
        if (categoryTitle != other.categoryTitle) return false
        if (categoryImage != other.categoryImage) return false
        return true
    }

    public override fun hashCode(): Int {
        // Starts from id and folds in each field with a factor of 31, over the same fields that
        // equals checks, so equal notes get equal hashes. A null categoryImage contributes 0
        // through Kotlin's nullable hashCode.
        var result = id
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + sections.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + patientId.hashCode()
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + categoryImage.hashCode()
        return result
    }

    public override fun toString(): String {
        return "JournalNote(" +
                "id=$id, " +
                "conversationId=$conversationId, " +
                "createdDate=$createdDate, " +
                "createdBy=$createdBy, " +
                "sections=$sections, " +
                "type=$type, " +
                "patientId=$patientId, " +
                "categoryTitle=$categoryTitle, " +
                "categoryImage=$categoryImage" +
                ")"
    }

    /**
     * The write order here is the contract with createFromParcel. Inserting, removing or
     * reordering a field on only one side shifts every later read.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(conversationId)
        // ZonedDateTime is Serializable, so it is written with writeSerializable and read back
        // with readSerializable plus a cast.
        out.writeSerializable(createdDate)
        out.writeString(createdBy)
        out.writeParcelable(sections, flags)
        out.writeString(type)
        out.writeString(patientId)
        out.writeString(categoryTitle)
        // categoryImage may be null. writeParcelable records the null, and the matching
        // readParcelable returns null.
        out.writeParcelable(categoryImage, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<JournalNote> = NoteCreator()
    }

    public class NoteCreator : Parcelable.Creator<JournalNote> {
        public override fun createFromParcel(parcel: Parcel): JournalNote {
            // Every string field except categoryImage is asserted non-null with !!, so a parcel
            // that carries a null string or has a mismatched layout throws here instead of
            // building a partial note.
            return JournalNote(
                id = parcel.readInt(),
                conversationId = parcel.readString()!!,
                createdDate = parcel.readSerializable() as ZonedDateTime,
                createdBy = parcel.readString()!!,
                sections = parcel.readParcelable<JournalSections>(JournalNote::class.java.classLoader)!!,
                type = parcel.readString()!!,
                patientId = parcel.readString()!!,
                categoryTitle = parcel.readString()!!,
                categoryImage = parcel.readParcelable<Uri>(JournalNote::class.java.classLoader)
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills.
         */
        public override fun newArray(size: Int): Array<JournalNote?> {
            return arrayOfNulls(size)
        }
    }
}
