package unnamed

/**
 * Logging levels, lowest first; NONE logs nothing.
 */
enum class LogLevel {
    DEBUG,
    NONE,
}
