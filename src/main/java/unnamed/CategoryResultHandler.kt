/*
 * Publishes the chosen listing category as a fragment result under the key "onResultSigned", with
 * the category stored under "category".
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class CategoryResultHandler(
    private val host: BankIdFragment,
) : (ListingCategory) -> Unit {
    override fun invoke(category: ListingCategory) {
        host.setFragmentResult(
            "onResultSigned",
            bundleOf("category" to category),
        )
    }
}
