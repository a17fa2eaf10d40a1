package unnamed

/**
 * Toggles for the newer tab screens, both off by default, which keeps the older screens; and the
 * listing success dialog for patients already registered in the clinic's local files.
 */
object Feature {
    @JvmField
    val NEW_APPOINTMENTS_SCREEN = FeatureToggle("new_appointments_screen", "New appointments screen", "Shows appointments in the new compose screen", false)

    @JvmField
    val NEW_FAVOURITES_SCREEN = FeatureToggle("new_favourites_screen", "New favourites screen", "Shows favourites in the new compose screen", false)

    @JvmField
    val LOCAL_FILES_SUCCESS_DIALOG = FeatureToggle("local_files_success_dialog", "Local files success dialog", "Shows the local files dialog after a listing already registered at the clinic", false)
}
