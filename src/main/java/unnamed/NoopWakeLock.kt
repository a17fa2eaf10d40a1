package unnamed

/**
 * Stands in for the proximity wake lock when no PowerManager is available: both callbacks do nothing.
 */
class NoopWakeLock : DualCallback {
    override fun runFirst() {}

    override fun runSecond() {}
}
