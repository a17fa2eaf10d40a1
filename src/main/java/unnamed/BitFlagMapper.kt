package unnamed

/**
 * Stateless singleton; it only forwards flag(8) from the callback.
 */
object BitFlagMapper : (ComposeNodeFactory) -> Int {
    override fun invoke(factory: ComposeNodeFactory): Int {
        return factory.reportResponseCallback.flag(8)
    }
}
