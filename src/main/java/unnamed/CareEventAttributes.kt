/*
 * Each declaration fixes one analytics event name for NamedAttributes. Those that carry data also
 * build a property map from their constructor values, while the objects pass only a name. Keys
 * such as vaccine_id, enabled, query and category_id are the ones handed to NamedAttributes.
 */
package unnamed

// Attributes of the care screens' events, as the Amplitude tracker sends them.

data class VaccineAddDoseSecondPressedAttributes(val vaccineId: String) : NamedAttributes(
    "vaccines.add_second_dose.pressed",
    mapOf("vaccine_id" to vaccineId),
)

/**
 * The three CTA objects differ only in their event name, and as data objects each one compares
 * equal only to itself.
 */
data object UrgentCareCtaFirstAttributes : NamedAttributes("urgent_care.main.first_cta_pressed")

data object UrgentCareCtaSecondAttributes : NamedAttributes("urgent_care.main.second_cta_pressed")

data object UrgentCareCtaThirdAttributes : NamedAttributes("urgent_care.main.third_cta_pressed")

data object UrgentCareInfoShownAttributes : NamedAttributes("urgent_care.info.shown")

data object UrgentCareInfoClosedAttributes : NamedAttributes("urgent_care.info.closed")

/**
 * enabled goes into the map as a Boolean, not as text.
 */
data class SettingToggledAttributes(val enabled: Boolean) : NamedAttributes(
    "profile.settings.toggled",
    mapOf("enabled" to enabled),
)

data object UrgentCareListedClinicShownAttributes : NamedAttributes("urgent_care.clinic.listed_clinic_shown")

data object UrgentCareAppointmentConfirmedAttributes : NamedAttributes("urgent_care.appointment.confirmed")

data object UrgentCareAppointmentOpenedAttributes : NamedAttributes("urgent_care.appointment.opened")

data object UrgentCareAppointmentShownAttributes : NamedAttributes("urgent_care.appointment.shown")

data object MyHealthRecordsPressedAttributes : NamedAttributes("my_health.records.cta_pressed")

data object HomeShortcutPressedAttributes : NamedAttributes("home.shortcuts.shortcut_pressed")

data object BottomBarNavigateHome : NamedAttributes("home.nav_bar.home_pressed")

data object BottomBarNavigateMyHealth : NamedAttributes("home.nav_bar.my_health_pressed")

/**
 * categoryId stays an Int, so this map mixes String and Int values.
 */
data class QueryWasFoundEventAttributes(val query: String, val categoryId: Int) : NamedAttributes(
    "category.search.query_was_found_event",
    mapOf("query" to query, "category_id" to categoryId),
)
