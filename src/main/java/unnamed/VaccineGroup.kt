package unnamed

import se.elnefen.vaccine.models.VaccineStatus

/**
 * One item of the vaccines grid: a vaccine with its title and subtitle, its vaccinations, its state,
 * its key (code) and the icon its card shows.
 */
data class VaccineGroup(
    val id: String,
    val code: String,
    val title: UiText,
    val subtitle: UiText,
    val vaccinations: List<Int>,
    val state: VaccineStatus,
    val iconRes: Int?,
)
