package unnamed

/**
 * The attributes map is built once, at construction, from vaccineId.
 */
data class VaccineItemPressed(val vaccineId: String) : NamedAttributes(
    name = "vaccines.item.pressed",
    attributes = mapOf(
        "vaccine_id" to vaccineId
    )
)
