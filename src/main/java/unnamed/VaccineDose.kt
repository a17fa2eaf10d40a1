package unnamed

import kotlinx.serialization.Serializable

/**
 * A dose a vaccine offers: a numbered dose, or a dose given by age, whose number is chosen apart.
 */
@Serializable
sealed class VaccineDose {
    @Serializable
    data class Numbered(val number: Int) : VaccineDose() {
        /** The dose's text in the dose pickers, which list a numbered dose by its string form. */
        override fun toString() = number.toString()
    }

    @Serializable
    data class ByAge(val age: Int) : VaccineDose()
}
