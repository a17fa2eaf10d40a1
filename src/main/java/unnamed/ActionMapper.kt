package unnamed

/**
 * Turns the chat SDK's care category into the category the overview and the category lists
 * open, keeping its metadata for the listing-wall and premium checks.
 */
object ActionMapper {
    fun map(category: CarealotCategory, hasChildren: Boolean): ListingCategory =
        category.mapListingCategory(hasChildren).copy(metadata = category.metadata?.toString())
}
