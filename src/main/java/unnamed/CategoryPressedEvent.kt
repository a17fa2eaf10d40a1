/*
 * Builds an analytics event with a fixed event name that carries a category id and name. Two
 * events are equal when both fields match.
 */
package unnamed

class CategoryPressedEvent(@JvmField val categoryId: Int, @JvmField val categoryName: String) :
    NamedAttributes("premium_health.main_screen_category_pressed") {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategoryPressedEvent) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (categoryName != other.categoryName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 * id + name hash; for example, id 2 contributes 62 to the
        // name's hash.
        val idHash = categoryId.hashCode() * 31
        return categoryName.hashCode() + idHash
    }

    override fun toString(): String {
        return "CategoryPressed(categoryId=$categoryId, categoryName=$categoryName)"
    }
}
