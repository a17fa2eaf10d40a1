/*
 * Holds an organization's required id and its optional name and logo.
 */
package unnamed

data class CarealotOrganization(
    val id: String,
    val name: String?,
    val logo: String?,
)
