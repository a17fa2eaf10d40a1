/*
 * Models the rows of a listing-category list: a matched category with keyword and bolded indices,
 * an other-category entry, or a header.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

sealed class ListingCategoryItem {
    data class Category(
        val category: ListingCategory,
        val keyWord: String,
        val boldedIndices: ImmutableList<Int>
    ) : ListingCategoryItem()

    data class Other(val category: ListingCategory) : ListingCategoryItem()

    data class Header(val header: String) : ListingCategoryItem()
}
