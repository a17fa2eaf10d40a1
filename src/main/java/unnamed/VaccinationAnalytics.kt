package unnamed

/**
 * Analytics events of the vaccination screens, tagged with the vaccine id.
 */
sealed class VaccinationAnalytics(name: String, attributes: Map<String, Any>) : NamedAttributes(name, attributes) {
    /** A dose was saved for the vaccine. */
    class Saved(vaccineId: String) : VaccinationAnalytics("vaccines.dose.saved", mapOf("vaccine_id" to vaccineId))
}
