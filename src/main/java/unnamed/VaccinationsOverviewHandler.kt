package unnamed

class VaccinationsOverviewHandler : ClientAction() {

    override fun canHandle(action: String): Boolean {
        return action == "open.vaccinations_overview"
    }

    /**
     * Does nothing unless the navigator is a Navigator2. The three calls run in this order.
     */
    override fun handle(navigator: Navigator, clientAction: ServerAction.Client) {
        (navigator as? Navigator2)?.apply {
            navigateTo()
            refresh()
            openStartScreen()
        }
    }
}
