/*
 * Holds a queue position with optional minimum and maximum wait times, a queue name and a
 * postponement time, and is Parcelable so it can be passed between Android components.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class CarealotQueueInfo(
    val queuePosition: Int,
    val waitTimeMin: Int?,
    val waitTimeMax: Int?,
    val queue: String?,
    val postponedUntil: ZonedDateTime?,
    val isConfigurableQueue: Boolean
) : Parcelable
