package unnamed

/**
 * What the logging core does when its batch queue passes its size thresholds: one callback for
 * the item count, one for the byte size.
 */
data class BackpressureStrategy(
    val onSizeThresholdReached: () -> Unit,
    val onSizeInBytesThresholdReached: () -> Unit,
)
