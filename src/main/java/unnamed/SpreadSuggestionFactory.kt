package unnamed

object SpreadSuggestionFactory : (MeasureState) -> DimensionSpec {
    /**
     * The measured state is ignored; each call returns a new suggested spread dimension.
     */
    override fun invoke(summary: MeasureState): DimensionSpec {
        // Suggested dimension holding the spread value
        val value = DimensionSpec.SPREAD_DIMENSION
        val dimension = DimensionSpec()
        dimension.value = value
        dimension.isSuggested = true
        return dimension
    }
}
