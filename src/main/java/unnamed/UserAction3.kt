package unnamed

/**
 * Sealed, so a when over these actions needs no else branch.
 */
sealed interface UserAction3 {

    /**
     * User pressed Back button
     */
    data object UserPressedBack : UserAction3

    /**
     * User pressed a vaccine
     */
    data class UserPressedVaccine(val vaccineId: String) : UserAction3
}
