package unnamed

/**
 * Takes a [FoundResult] and applies the associated [shouldUpdate] flag to the result to produce a new value.
 *
 * @param shouldUpdate Boolean value applied to the corresponding [FoundResult].
 */
private class ResultTransform(private val shouldUpdate: Boolean): (FoundResult) -> FoundResult {
    /**
     * Wraps the given result, always applying the flag fixed at construction.
     */
    override fun invoke(found: FoundResult)
        = FoundResult(found, shouldUpdate)
}
