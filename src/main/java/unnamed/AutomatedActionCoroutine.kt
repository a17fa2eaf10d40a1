package unnamed

// Sends a StartBankId event carrying the uuid to the view model.
internal class AutomatedActionCoroutine(
    private val viewModel: AutomatedListingViewModel,
    private val uuid: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Runs only when invoked. The uuid is fixed when the instance is built.
        viewModel.eventFlow.send(AutomatedListingViewModel.ListingEvent.StartBankId(uuid))
    }
}
