package unnamed

/**
 * A dose a vaccine offers: a numbered dose, or a dose given by age, whose number is chosen apart.
 */
sealed class VaccineDose {
    data class Numbered(val number: Int) : VaccineDose()

    data class ByAge(val age: Int) : VaccineDose()
}
