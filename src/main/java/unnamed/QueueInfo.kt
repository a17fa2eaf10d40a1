package unnamed

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * A conversation's place in the queue, as CarealotConversation carries it. Fields as ChatStateMapper
 * builds it and DoktorItemsProvider reads it.
 */
@Parcelize
data class QueueInfo(
    val position: Int,
    val minimumTime: Int?,
    val maximumTime: Int?,
    val timeIndication: String?,
    val postponedUntil: ZonedDateTime?,
    val hasConfigurableText: Boolean,
) : Parcelable
