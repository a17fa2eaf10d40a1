package unnamed

/**
 * Key sets of the config providers: the app's local flags (the vaccination screens' toggles among
 * them), and the flags stored by the messaging SDK.
 */
object ConfigKeySets {
    val LOCAL_KEYS: Set<FeatureValue<*>> = FeatureFlags.allFlags + FeatureFlag.clinicNameField + FeatureFlag.upcomingVaccinations +
        ShowAddDoseFlag + VaccineDetailsToggle

    val STORED_KEYS: Set<FeatureValue<*>> = FeatureToggles.brazeTest
}
