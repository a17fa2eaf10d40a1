package unnamed

/**
 * The log tag is built once, through Logger's prefixing helper.
 */
private val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
