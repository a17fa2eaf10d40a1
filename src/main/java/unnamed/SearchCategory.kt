package unnamed

/** A category as the type-ahead searches it: its search keywords and the header it is listed under. */
data class SearchCategory(
    val category: CarealotCategory,
    val keywords: List<String>,
    val headerKey: String,
)

/**
 * The category as a listing row shows it. A category has children when another names it as
 * parent, which a single category can't tell, so the caller says so.
 */
internal fun CarealotCategory.mapListingCategory(hasChildren: Boolean): ListingCategory =
    ListingCategory(
        id = id,
        categoryId = id,
        code = id,
        name = name,
        hasChildren = hasChildren,
        imageUri = imageUri?.toString(),
        child = parentCategoryId != null,
    )
