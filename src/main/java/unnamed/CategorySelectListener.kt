/*
 * Publishes a chosen listing category as a fragment result under the key onResultSigned, bundled
 * as category.
 */
package unnamed

import androidx.fragment.app.setFragmentResult
import kotlin.Unit

class CategorySelectListener(val fragment: ListingFragment) : (ListingCategory) -> Unit {
    override fun invoke(category: ListingCategory) {
        fragment.setFragmentResult("onResultSigned", BundleBuilder.bundleOf("category" to category))
    }
}
