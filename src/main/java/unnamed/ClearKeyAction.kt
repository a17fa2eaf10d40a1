package unnamed

internal class ClearKeyAction(
    private val shouldClear: Boolean,
    private val store: KeyStore,
    private val key: String
) : () -> Unit {

    override fun invoke() {
        // Does nothing when shouldClear is false; the store stays untouched.
        if (shouldClear) store.entries.remove(key)
    }
}
