/*
 * Fetches business hours, turns the service entity into a model with parsed closed intervals, and
 * publishes every result through one replaying shared flow. Results come from two places:
 * refreshBusinessHours asks the API, and updateBusinessHours pulls hours out of a
 * "business_hours.closed" server error. Both go through storeResult, which clears the reminder
 * preference whenever the new hours report closed and then emits. getCachedBusinessHours and
 * updates read the same flow.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.entity.BusinessHoursEntity

class BusinessHoursRepository internal constructor(
    private val businessHoursApi: BusinessHoursApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val carealotDebugOptionsProvider: SdkSettings,
    private val json: Json,
    private val dataStorage: SdkPreferences,
) {

    /**
     * replay = 1 keeps only the latest result, so late collectors and getCachedBusinessHours see
     * it, while first() suspends until something has been emitted at least once.
     */
    private val channel = MutableSharedFlow<Result2<BusinessHours>>(replay = 1)

    /**
     * ZonedDateTime.parse throws on a malformed from or to string, which fails the whole mapping.
     */
    internal fun toBusinessHours(hours: BusinessHoursEntity): BusinessHours {
        return BusinessHours(
            text = hours.text,
            hours = hours.closed.map { h ->
                ClosedTime2(
                    from = ZonedDateTime.parse(h.from),
                    to = ZonedDateTime.parse(h.to),
                    code = h.code,
                    reason = h.text,
                )
            },
        )
    }

    suspend fun refreshBusinessHours() {
        when (val hours = businessHoursApi.fetchBusinessHours()) {
            is Result2.Failure -> storeResult(hours)
            is Result2.Success -> storeResult(Result2.Success(toBusinessHours(hours.value)))
        }
    }

    suspend fun storeResult(hours: Result2<BusinessHours>) {
        // Failures and open hours leave the flag untouched, but they are still emitted below.
        if (hours is Result2.Success && hours.value.isClosed()) {
            dataStorage.getPreferences().edit {
                putBoolean("is_business_hours_reminder_set", false)
            }
        }
        channel.emit(hours)
    }

    suspend fun getCachedBusinessHours(): BusinessHours? {
        // A stored Failure yields null, the same as having no hours.
        val result = channel.first()
        return if (result is Result2.Success) result.value else null
    }

    fun updateBusinessHours(throwable: Throwable) {
        val isClosedError = throwable is ServerError
                && throwable.errorCode == "business_hours.closed"
        if (!isClosedError) return

        // A missing details map, a non-object "hours" value or a decode error each end in null,
        // and the throwable is then ignored.
        val hours = runCatching {
            json.decodeFromString<BusinessHoursEntity>(
                (throwable.details?.get("hours") as JsonObject).jsonObject.toString()
            )
        }.getOrNull() ?: return

        // The emit runs in a new scope on ioDispatcher, so this returns before the result is
        // stored, and the job is bound to no lifecycle.
        CoroutineScope(ioDispatcher).launch {
            val businessHours = toBusinessHours(hours)
            storeResult(Result2.Success(businessHours))
        }
    }

    val updates = channel.asSharedFlow()
}
