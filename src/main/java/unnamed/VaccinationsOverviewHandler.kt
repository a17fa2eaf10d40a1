package unnamed

class VaccinationsOverviewHandler : ClientAction() {

    override fun canHandle(action: String): Boolean {
        return action == "open.vaccinations_overview"
    }

    /**
     * Does nothing unless the navigator is an AppNavigator2. The three calls run in this order.
     */
    override fun handleClientAction(navigator: Navigator, clientAction: DeepLinkTarget.Action) {
        (navigator as? AppNavigator2)?.apply {
            navigateTo()
            refresh()
            openStartScreen()
        }
    }
}
