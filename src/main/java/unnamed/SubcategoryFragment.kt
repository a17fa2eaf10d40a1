package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The subcategory screen that AppNavigator2.openSubcategory opens with the parent category id
 * under "parentId" (the argument SubcategoryViewModel reads). It hosts SubcategoryScreen.
 */
class SubcategoryFragment : InjectedFragment() {

    override val screen: Route3 = UiDestination.Subcategory.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            PatientTheme {
                SubcategoryScreen()
            }
        }
}
