/*
 * Holds signup form values; every field defaults to empty or false.
 */
package unnamed

data class SignupUserData(
    val email: String = "",
    val phoneNumber: String = "",
    val tcAgreed: Boolean = false,
    val isTest: Boolean = false,
)
