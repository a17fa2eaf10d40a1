package unnamed

import androidx.fragment.app.Fragment

/**
 * The enlist flow screen that AppNavigator2.openListingOffer opens with EnlistFragmentParameters
 * under "parameters".
 * Written from that caller only; it holds no members of its own yet.
 */
class ListingOfferFragment : Fragment()
