package unnamed

object VisibleItemPredicate : (ComposeNodeFactory) -> Boolean {
    override fun invoke(factory: ComposeNodeFactory): Boolean {
        // A factory with no info counts as not visible.
        return factory.info()?.isVisible == true
    }
}
