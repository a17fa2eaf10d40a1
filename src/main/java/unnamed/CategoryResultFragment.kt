/*
 * Shows the category list Compose screen and passes categories picked elsewhere to its view model.
 * onCreate listens for the "onResultSigned" fragment result, reads a ListingCategory from its
 * "category" key and sends it as an OnCategoryClicked action. onCreateView renders
 * CategoryListScreen with the same view model.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

class CategoryResultFragment : HiltFragment6(), ScreenHost {

    override val screen: Route3 = Destination.Categories.INSTANCE

    fun shouldShowToolbar(): Boolean = false

    private val viewModel by viewModels<CategoryListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(
            "onResultSigned",
        ) { _, bundle ->
            with(bundle)
            {
                        // When the bundle has no "category" entry this returns null, and the
                        // result is ignored.
                        BundleCompat.getParcelable(
                    this, "category", ListingCategory::class.java
                ).let {category->
                    category?.apply {
                        viewModel.handleAction(CategoryListViewModel.Action.OnCategoryClicked(this))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        CategoryListScreen(viewModel = viewModel)
    }
}
