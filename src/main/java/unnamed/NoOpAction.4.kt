package unnamed

/**
 * A no-op action that can be passed to [StateDialog].
 */
object NoOpAction : () -> Unit {
    /**
     * Has no side effects, so the single shared instance can be reused anywhere.
     */
    override fun invoke() = Unit
}
