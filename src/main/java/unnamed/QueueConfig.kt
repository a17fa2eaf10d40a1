package unnamed

/**
 * The host app's queue settings, carried in CarealotConfig.
 */
interface QueueConfig {
    fun update(value: String)
}
