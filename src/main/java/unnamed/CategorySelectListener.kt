package unnamed

import kotlin.Unit

class CategorySelectListener(val fragment: BankIdFragment5) : (ListingCategory) -> Unit {
    override fun invoke(category: ListingCategory) {
        // Returns the chosen category under the "onResultSigned" key, stored as "category".
        Utils.setFragmentResult(fragment, "onResultSigned", BundleBuilder.bundleOf("category" to category))
    }
}
