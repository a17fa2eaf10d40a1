package unnamed

/**
 * Passes the supplement on unchanged, since the callback accepts any Supplement.
 */
private class FirstLastSupplementHandler(
    private val callback: (Supplement) -> Unit
) : (Supplement.FirstLastSupplement) -> Unit {
    override fun invoke(firstLastSupplement: Supplement.FirstLastSupplement) {
        callback(firstLastSupplement)
    }
}
