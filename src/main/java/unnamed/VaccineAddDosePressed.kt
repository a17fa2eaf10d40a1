/*
 * Named event "vaccines.add_dose.pressed" whose only attribute is vaccine_id.
 */
package unnamed

data class VaccineAddDosePressed(val vaccineId: String) : NamedAttributes(
    "vaccines.add_dose.pressed",
    mapOf(
        "vaccine_id" to vaccineId
    )
)
