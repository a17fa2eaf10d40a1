/*
 * Holds one prescription entry for display, identified by itemId through both the IdentifiedItem
 * constructor and id().
 */
package unnamed

import androidx.annotation.DrawableRes

data class DetailedPrescription(
    @DrawableRes val icon: Int,
    val text: String,
    val itemId: String,
    val strength: String?,
    val form: String,
    val atcCode: String?,
    val tags: List<String>?,
) : IdentifiedItem(itemId) {
    override fun id(): String = itemId

    // Hashes the fields in display order rather than constructor order.
    override fun hashCode(): Int {
        // Every constructor property is still hashed, so instances that are equal under the
        // generated equals get equal hashes. A null strength, atcCode or tags adds 0.
        var result = text.hashCode()
        result = result * 31 + itemId.hashCode()
        result = result * 31 + (strength?.hashCode() ?: 0)
        result = result * 31 + form.hashCode()
        result = result * 31 + icon.hashCode()
        result = result * 31 + (atcCode?.hashCode() ?: 0)
        result = result * 31 + (tags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ViewDetailedPrescription(text=$text, id=$itemId, strength=$strength, form=$form, icon=$icon, atcCode=$atcCode, tags=$tags)"
}
