package unnamed

import kotlin.jvm.internal.Lambda
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Kind 0 builds a [ViewFlowCollector] for the captured view; any other kind turns epoch
 * milliseconds into a UTC [LocalDate] and hands it to the captured callback.
 */
class LocalDateCallback(val kind: Int, val target: Any) : Lambda<Any>(1), Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects a VP value, and any other type throws ClassCastException.
                val scope = value as VP
                val view = target as E8
                return ViewFlowCollector(view, view.textInputService, scope)
            }
            else -> {
                // A null value throws at the !! below. Conversion is fixed to UTC, so 0 and
                // 86_399_999 both give the epoch day whatever the device zone.
                val millis = value as Long?
                val date = Instant.ofEpochMilli(millis!!).atOffset(ZoneOffset.UTC).toLocalDate()
                (target as Function1<LocalDate, Any?>).invoke(date)
                return Unit
            }
        }
    }
}
