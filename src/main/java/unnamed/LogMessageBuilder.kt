package unnamed

import java.util.Locale

/**
 * Builds, only when invoked, the log text for a value that could not be deserialized.
 */
class LogMessageBuilder(val kind: Int, val value: String) : () -> String {
    override fun invoke(): String =
        String.format(Locale.US, "Error while trying to deserialize the UserInfo: %s", value)
}
