/*
 * Models downtime announcements as a serializable sealed hierarchy, where the type name
 * login_issues or maintenance picks the subclass. Both date-time fields need a contextual
 * serializer registered with the format.
 */
package se.elnefen.carealot.internal.maintenance

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class DowntimeEvent {

    /**
     * The end time may be absent from the input and is then null.
     */
    @Serializable
    @SerialName("login_issues")
    internal data class LoginIssues(
        val start: @Contextual ZonedDateTime,
        val end: @Contextual ZonedDateTime? = null,
        val text: List<EmergencyText>,
    ) : DowntimeEvent()

    /**
     * Unlike login issues, both the start and the end time are required here.
     */
    @Serializable
    @SerialName("maintenance")
    internal data class Maintenance(
        val start: @Contextual ZonedDateTime,
        val end: @Contextual ZonedDateTime,
    ) : DowntimeEvent()

    @Serializable
    internal data object Unknown : DowntimeEvent()
}
