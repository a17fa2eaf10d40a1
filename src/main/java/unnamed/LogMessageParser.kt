package unnamed

import com.datadog.android.api.InternalLogger

class LogMessageParser(val internalLogger: InternalLogger) {
    /**
     * Group 1 needs at least one quoted character and one after.
     */
    companion object {
        // Captures a quoted value at the start of a message
        val QUOTED_VALUE_REGEX = Regex("^\"(.+)\".+$")
    }
}
