package unnamed

/** Adds the holder to its navigator's listeners when true, removes it when false. */
class NavigatorSetToggle(private val contentHolder: ContentHolder) : (Boolean) -> Unit {
    /**
     * Each call re-reads the holder's navigator, so removal targets whichever navigator it
     * currently has.
     */
    override fun invoke(two: Boolean) {
        if (two) {
            contentHolder.navigator.listeners.add(contentHolder)
        } else {
            contentHolder.navigator.listeners.remove(contentHolder)
        }
    }
}
