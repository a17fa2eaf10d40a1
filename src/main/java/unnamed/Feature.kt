package unnamed

/**
 * Toggles for the newer tab screens; both off by default, which keeps the older screens.
 */
object Feature {
    @JvmField
    val NEW_APPOINTMENTS_SCREEN = FeatureToggle("new_appointments_screen", "New appointments screen", "Shows appointments in the new compose screen", false)

    @JvmField
    val NEW_FAVOURITES_SCREEN = FeatureToggle("new_favourites_screen", "New favourites screen", "Shows favourites in the new compose screen", false)
}
