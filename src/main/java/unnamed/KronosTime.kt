package unnamed

/**
 * Plain value holder; equality compares both fields, including a null sync age.
 */
data class KronosTime(
    /** The POSIX time in milliseconds. */
    val posixTimeMs: Long,

    /**
     * The time in milliseconds that has passed since the last NTP sync; may be `null`.
     */
    val timeSinceLastNtpSyncMs: Long?
)
