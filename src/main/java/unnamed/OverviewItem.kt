/*
 * Base for list items that are compared by id, sort order and optional analytics detail, with
 * equality limited to objects of the exact same runtime class.
 */
package unnamed

abstract class OverviewItem(
    open val id: String,
    open val sortOrder: Int,
    val detail: AnalyticsEvent3?,
) {
    /**
     * An item with no analytics detail.
     */
    constructor(name: String, sortOrder: Int) : this(name, sortOrder, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means two different subclasses with identical fields are never
        // equal.
        if (javaClass != other?.javaClass) return false

        other as OverviewItem

        if (id != other.id) return false
        if (sortOrder != other.sortOrder) return false
        if (detail != other.detail) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields as equals with the usual factor 31, and a null detail
        // contributes 0.
        var result = id.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + (detail?.hashCode() ?: 0)
        return result
    }
}
