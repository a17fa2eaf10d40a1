package unnamed

/**
 * Where a vaccination card stands: an upcoming dose, a missed one, or one already taken.
 */
enum class VaccinationStatus {
    Upcoming,
    Missed,
    Taken,
}
