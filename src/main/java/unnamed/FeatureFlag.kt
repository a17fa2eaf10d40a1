package unnamed

/**
 * Toggles of the vaccination screens: the clinic name field of VaccineDoseScreen and the upcoming
 * vaccinations of the vaccine categories, off by default as the other toggles of new screen parts.
 */
object FeatureFlag {
    @JvmField
    val clinicNameField = FeatureToggle("vaccine_clinic_name_field", "Vaccine clinic name field", "Shows the clinic name field when a vaccine dose is added or edited", false)

    @JvmField
    val upcomingVaccinations = FeatureToggle("vaccine_upcoming_vaccinations", "Upcoming vaccinations", "Shows the upcoming vaccinations above the vaccine categories", false)
}
