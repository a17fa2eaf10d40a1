/*
 * Lists the actions a screen can raise: two carry a URL or id, and three are argument-free
 * singletons.
 */
package unnamed

sealed interface ScreenAction {
    data class ReadMore(val url: String) : ScreenAction
    data class UserPressedEditVaccination(val vaccinationId: String) : ScreenAction

    /**
     * Each override returns the object's plain name, the same text a data object prints by
     * default.
     */
    data object UserConfirmedErrorDialog : ScreenAction {
        override fun toString(): String {
            return "UserConfirmedErrorDialog"
        }
    }

    data object UserPressedNavigateBack : ScreenAction {
        override fun toString(): String {
            return "UserPressedNavigateBack"
        }
    }

    data object UserPressedAddDose : ScreenAction {
        override fun toString(): String {
            return "UserPressedAddDose"
        }
    }
}
