/*
 * Carries one clinic's detail values as plain strings, two flags and an immutable offer list; only
 * location may be null.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import se.elnefen.clinic.models.Location

data class ClinicDetailUiData(
    val id: String,
    val address: String,
    val name: String,
    val phoneNumber: String,
    val offers: ImmutableList<String>,
    val location: Location?,
    val isOpenNow: Boolean,
    val openTimesToday: String,
    val plannedOpenHours: String,
)
