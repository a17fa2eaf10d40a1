package unnamed

/**
 * The profile on the edit screen: the account holder, whose phone and e-mail can be changed, or a
 * child, whose name and personal number can be changed.
 */
sealed class PersonInfo {
    data class Adult(val name: String, val phoneNumber: String?, val email: String?) : PersonInfo()

    data class Child(val fullname: String, val personalNumber: String) : PersonInfo()
}
