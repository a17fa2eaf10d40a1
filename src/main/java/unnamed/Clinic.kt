package unnamed

import se.elnefen.clinic.models.Location

/**
 * One clinic of the clinic list and map, built from the clinic information loaded for selection.
 */
data class Clinic(
    val id: String,
    val name: String,
    val address: String,
    val region: Region2,
    val location: Location,
)
