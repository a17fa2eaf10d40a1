package unnamed

val Any.objectName: String
    get() = when (this) {
        is ListCategoryData -> error("Fragment class was not set")
        is BookmarkData -> error("DialogFragment class was not set")
        is DashboardUIData.Unknown -> "Unknown"
        else -> (this as? String) ?: javaClass.canonicalName ?: javaClass.simpleName
    }
