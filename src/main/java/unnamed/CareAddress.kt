package unnamed

/**
 * The account's postal address as the app holds it; careOf and regionCode may be absent.
 */
data class CareAddress(
    val address: String,
    val careOf: String?,
    val zip: String,
    val city: String,
    val regionCode: String?,
)
