/*
 * Maps a vaccination card entry to its code, typed as Any?.
 */
package unnamed

val VaccineCodeSelector: (VaccinationCardData) -> Any? =
    { vaccine: VaccinationCardData -> vaccine.code }
