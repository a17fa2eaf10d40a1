package unnamed

/**
 * What the user did on the profile screen: its start, a profile, a menu button, a link, or an
 * answer to the logout or error dialog.
 */
sealed class ProfileAction {
    data object LoadProfile : ProfileAction()
    data class UserPressedProfileItem(val item: ListenerContext) : ProfileAction()
    data object AddChild : ProfileAction()
    data object Close : ProfileAction()
    data object HomePressed : ProfileAction()
    data object SupportPressed : ProfileAction()
    data object SettingsPressed : ProfileAction()
    data object InfoPressed : ProfileAction()
    data object EditUserPressed : ProfileAction()
    data object TermsPressed : ProfileAction()
    data object PrivacyPressed : ProfileAction()
    data object LogoutPressed : ProfileAction()
    data object LogoutConfirmed : ProfileAction()
    data object LogoutDismissed : ProfileAction()
    data object FlaggedShortcutPressed : ProfileAction()
    data class SelectPatient(val patientInfo: PatientInfo) : ProfileAction()
}
