/*
 * Immutable data for one vaccination card; clinicName is the only nullable field.
 */
package unnamed

import java.time.ZonedDateTime

data class VaccinationCardData(
    val id: String,
    val status: VaccinationStatus,
    val vaccinationDate: ZonedDateTime,
    val dose: Int,
    val source: VaccinationSource,
    val canEdit: Boolean,
    val clinicName: String?,
    val code: String,
)
