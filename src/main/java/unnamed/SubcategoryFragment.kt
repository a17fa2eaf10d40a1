package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The subcategory screen that AppNavigator2.openSubcategory opens with the parent category id
 * under "parentId" (the argument SubcategoryViewModel reads). It hosts SubcategoryScreen.
 */
@AndroidEntryPoint
class SubcategoryFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        PatientTheme {
            SubcategoryScreen()
        }
    }
}
