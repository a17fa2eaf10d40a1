/*
 * Named event "vaccines.item.pressed" with one attribute, vaccine_id, set to the pressed vaccine's
 * id.
 */
package unnamed

data class VaccineItemPressed(val vaccineId: String) : NamedAttributes(
    "vaccines.item.pressed",
    mapOf(
        "vaccine_id" to vaccineId
    )
)
