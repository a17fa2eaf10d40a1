package unnamed

/**
 * What the vaccinations screen shows: the loading indicator until the account is read, the error
 * dialog, and then the content.
 */
data class VaccinationsScreenState(
    val showLoadingIndicator: Boolean = true,
    val errorDialogState: VisibilityState = VisibilityState.Hidden,
    val data: Data? = null,
) {
    sealed interface Data {
        sealed interface Content : Data {
            /** The account has child profiles: whose vaccinations to show is picked first. */
            data object Profile : Content

            /** The user alone: the user's own vaccine categories. */
            data object UserVaccinations : Content
        }
    }
}
