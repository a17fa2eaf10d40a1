package unnamed

/**
 * Key sets of the config providers: the app's local flags (the vaccination screens' and the tab
 * screens' toggles among them), and the flags stored by the messaging SDK.
 */
object ConfigKeySets {
    val LOCAL_KEYS: Set<FeatureValue<*>> = FeatureFlags.allFlags + FeatureFlag.clinicNameField + FeatureFlag.upcomingVaccinations +
        ShowAddDoseFlag + VaccineDetailsToggle + Feature.NEW_APPOINTMENTS_SCREEN + Feature.NEW_FAVOURITES_SCREEN +
        Feature.LOCAL_FILES_SUCCESS_DIALOG

    val STORED_KEYS: Set<FeatureValue<*>> = FeatureToggles.brazeTest
}
