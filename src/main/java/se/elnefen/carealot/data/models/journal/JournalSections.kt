/*
 * Wraps an ordered array of journal sections for serialization and parcelling. The parcel holds a
 * section count followed by each section's body and title. The nested creator reads the count
 * first, then hands each element to JournalSection's creator.
 */
package se.elnefen.carealot.data.models.journal

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class JournalSections(
    val sections: Array<JournalSection>
) : Parcelable {

    override fun writeToParcel(out: Parcel, i: Int) {
        val journalSections = this.sections
        out.run {
            // The count prefix tells the creator how many sections follow; an empty array writes
            // just 0.
            writeInt(journalSections.size)
            for (section in journalSections) {
                section.writeToParcel(out, i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JournalSections

        // Arrays compare by reference, so contentEquals makes instances with equal sections equal;
        // hashCode uses contentHashCode to stay consistent with this.
        if (!sections.contentEquals(other.sections)) return false

        return true
    }

    override fun hashCode(): Int {
        return sections.contentHashCode()
    }

    override fun toString(): String {
        return "JournalSections(sections=${sections.contentToString()})"
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<JournalSections> = JournalSectionsCreator()
    }

    class JournalSectionsCreator :
        Parcelable.Creator<JournalSections> {
        override fun createFromParcel(parcel: Parcel): JournalSections {
            return JournalSections(parcel.run {
                val journalSectionsNum = readInt()
                Array(journalSectionsNum) {
                    // Each call consumes the next body and title pair, so elements come back in
                    // their written order.
                    JournalSection.CREATOR.createFromParcel(parcel)
                }
            })
        }

        override fun newArray(size: Int): Array<JournalSections?> {
            return arrayOfNulls(size)
        }
    }
}
