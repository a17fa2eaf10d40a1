package unnamed

/**
 * Forwards every UI action to [onAction].
 */
class UiActionHandler(
    private val onAction: (ChatEvent2) -> Unit,
) : (ChatEvent2) -> Unit {
    /**
     * Adds no logic of its own, so it can be passed wherever a (ChatEvent2) -> Unit is expected.
     */
    override fun invoke(uiAction: ChatEvent2) {
        onAction(uiAction)
    }
}
