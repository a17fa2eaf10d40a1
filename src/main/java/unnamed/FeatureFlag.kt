package unnamed

/**
 * Toggles of the vaccination dose screens: the clinic name field of VaccineDoseScreen, off by
 * default as the other toggles of new screen parts.
 */
object FeatureFlag {
    @JvmField
    val clinicNameField = FeatureToggle("vaccine_clinic_name_field", "Vaccine clinic name field", "Shows the clinic name field when a vaccine dose is added or edited", false)
}
