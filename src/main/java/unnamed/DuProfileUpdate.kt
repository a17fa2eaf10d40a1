package unnamed

/**
 * The account holder's new phone number and e-mail address.
 */
data class DuProfileUpdate(val phoneNumber: String, val email: String)
