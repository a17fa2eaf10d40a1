package unnamed

/**
 * The host app's queue settings, carried in CarealotConfig.
 */
interface QueueConfig
