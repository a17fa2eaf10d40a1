/*
 * Child id, name and personal number; toString labels them ChildProfileData.
 */
package unnamed

data class ChildRegistrationRequest(
    val id: String,
    val name: String,
    val personalNumber: String,
) {
    override fun toString(): String =
        "ChildProfileData(id=$id, name=$name, personalNumber=$personalNumber)"
}
