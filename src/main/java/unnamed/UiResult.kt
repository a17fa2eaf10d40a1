/*
 * Outcomes the UI can show: an unsupported SDK, a maintenance window, or an error.
 */
package unnamed

import java.time.ZonedDateTime

sealed class UiResult {
    data object UnsupportedSdkVersion : UiResult()
    data class MaintenanceWindow(val start: ZonedDateTime, val end: ZonedDateTime) : UiResult()
    data class GeneralError(val throwable: Throwable) : UiResult()
}
