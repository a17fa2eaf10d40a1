package unnamed

class ErrorLogger(private val owner: BankIdLoginFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        owner.analytics.handle(
            owner.parameters.flow,
            error
        )

        // The failure action needs a throwable, so the message is wrapped after analytics has been
        // told.
        val throwable = Throwable(error)

        owner.runWebAction(
            AutomatedListingViewModel.Action.UserListingFailed(
                index = owner.parameters.index,
                flow = owner.parameters.flow,
                throwable = throwable
            )
        )
    }
}
