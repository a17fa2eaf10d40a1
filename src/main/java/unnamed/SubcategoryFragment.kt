package unnamed

import androidx.fragment.app.Fragment

/**
 * The subcategory screen that AppNavigator2.openSubcategory opens with the parent category id
 * under "parentId" (the argument SubcategoryViewModel reads).
 * Written from that caller only; it holds no members of its own yet.
 */
class SubcategoryFragment : Fragment()
