package unnamed

/**
 * Adjusts a timeout to the user's accessibility settings.
 */
public interface TimeoutAdjuster {
    public fun adjust(timeoutMillis: Long, hasInteractiveElements: Boolean): Long
}
