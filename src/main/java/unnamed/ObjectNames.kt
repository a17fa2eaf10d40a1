/*
 * Gives any object a display name, falling back to the class name.
 */
package unnamed

val Any.objectName: String
    get() = when (this) {
        is ListCategoryData -> className
        is BookmarkData -> className
        is DashboardUIData.Unknown -> "Unknown"
        else -> (this as? String) ?: javaClass.canonicalName ?: javaClass.simpleName
    }
