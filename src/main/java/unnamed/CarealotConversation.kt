/*
 * Holds one chat conversation as a parcelable value: staff details, category, state, unread flag,
 * closing time, queue status and the profile, patient and staff profile ids. It acts as a
 * ConversationItem3 through its overridden id, created time and journal note. Equality and hashing
 * are written by hand, so they cover fewer fields than the generated data class versions would.
 * customerMetadata is marked @RawValue, so Parcelize writes it as a raw value instead of through a
 * generated adapter.
 */
package unnamed

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.json.JsonObject

@Parcelize
public data class CarealotConversation(
    override val id: String,
    override val created: ZonedDateTime,
    val profileId: String?,
    override val journalNote: JournalNoteMessage?,
    val staffAvatarUrl: String?,
    val staffName: String?,
    val staffTitle: String?,
    val categoryId: Int,
    val state: ConversationState,
    val categoryName: String?,
    val unread: Boolean,
    val closedTime: ZonedDateTime?,
    val isWaitingInQueue: Boolean,
    val queueInfo: QueueInfo?,
    val patientId: String,
    val staffProfileId: String?,
    val customerMetadata: @RawValue JsonObject?,
    val language: String?,
) : Parcelable, ConversationItem3 {

    // Identity ignores the created time, journal note, patient id, customer metadata and language.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes also rejects null, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false
        other as CarealotConversation
        if (id != other.id) return false
        if (categoryId != other.categoryId) return false
        if (staffAvatarUrl != other.staffAvatarUrl) return false
        if (staffName != other.staffName) return false
        if (staffTitle != other.staffTitle) return false
        if (state != other.state) return false
        if (categoryName != other.categoryName) return false
        if (unread != other.unread) return false
        if (closedTime != other.closedTime) return false
        if (isWaitingInQueue != other.isWaitingInQueue) return false
        if (profileId != other.profileId) return false
        if (queueInfo != other.queueInfo) return false
        if (staffProfileId != other.staffProfileId) return false
        return true
    }

    /**
     * Combines exactly the thirteen fields that equals compares, so equal objects share a hash; a
     * null field adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (staffAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + categoryId
        result = 31 * result + (staffName?.hashCode() ?: 0)
        result = 31 * result + (staffTitle?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + unread.hashCode()
        result = 31 * result + (closedTime?.hashCode() ?: 0)
        result = 31 * result + isWaitingInQueue.hashCode()
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (queueInfo?.hashCode() ?: 0)
        result = 31 * result + (staffProfileId?.hashCode() ?: 0)
        return result
    }
}
