package unnamed

class GuardedResultListener(
    private val bankIdLauncher: BankIdLauncher,
    private val onResult: (ActivityResult) -> Unit,
) : ResultCallback7<ActivityResult> {
    /**
     * Skips the result when the launcher has flagged an error. The flag is always cleared
     * afterwards, so only that one result is dropped.
     */
    override fun onValue(result: ActivityResult) {
        if (!bankIdLauncher.hasError) onResult(result)
        bankIdLauncher.hasError = false
    }
}
