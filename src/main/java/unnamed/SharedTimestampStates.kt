package unnamed

import androidx.compose.runtime.MutableState
import java.time.ZonedDateTime

/**
 * Shown states of AnimatedTimestamp kept outside the composition, one per timestamp. Used only
 * while enabled; otherwise each AnimatedTimestamp keeps its own saveable state.
 */
object SharedTimestampStates {
    var enabled: Boolean = false
    val states: MutableMap<ZonedDateTime, MutableState<Boolean>> = mutableMapOf()
}
