package unnamed

/**
 * Passes the supplement on unchanged, since the callback accepts any NameForm.
 */
private class FirstLastSupplementHandler(
    private val callback: (NameForm) -> Unit
) : (NameForm.Supplement) -> Unit {
    override fun invoke(firstLastSupplement: NameForm.Supplement) {
        callback(firstLastSupplement)
    }
}
