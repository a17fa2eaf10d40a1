package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The exercise categories screen that the premium health screen opens: the catalogue's categories
 * (ExerciseCategoryListScreen); a tapped category opens its videos (ExerciseCategoryFragment).
 */
class ExerciseCategoriesFragment : BaseFragment() {

    override val screen: Route3 = Destination.ExerciseVideoCategories.INSTANCE

    /** Opened without arguments, so without a tab index: the tab bar stays as it is. */
    override fun showTabBar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ExerciseCategoryListScreen()
    }
}
