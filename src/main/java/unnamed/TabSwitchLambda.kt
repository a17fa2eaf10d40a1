package unnamed

private class TabSwitchLambda(
        private val tabs: TabController
) : (Any) -> Unit {
    /**
     * Ignores the receiver and always selects tab index 6.
     */
    override fun invoke(receiver: Any) {
        tabs.selectTab(6)
    }
}
