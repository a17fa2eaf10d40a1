/*
 * Holds an address for the UI; careOf and regionCode are optional.
 */
package unnamed

data class UiAddress(
    val address: String,
    val careOf: String?,
    val zip: String,
    val city: String,
    val regionCode: String?,
)
