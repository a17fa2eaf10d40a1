/*
 * Reports an error message in two ways. It posts the message to the owner's analytics under the
 * clinic id, then runs a listing-failed action.
 */
package unnamed

class ErrorLogger(private val owner: BankIdLoginFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        owner.analytics.postError(
            owner.parameters.clinicId,
            error
        )

        val throwable = Throwable(error)

        // The action carries the clinic id, the ignored-profile count and a Throwable built from
        // the message.
        owner.runWebAction(
            AutomatedListingViewModel.Action.UserListingFailed(
                clinicId = owner.parameters.clinicId,
                ignoredProfiles = owner.parameters.numberIgnoredProfiles,
                throwable = throwable
            )
        )
    }
}
