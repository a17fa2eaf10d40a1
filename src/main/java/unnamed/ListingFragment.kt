package unnamed

import androidx.fragment.app.Fragment

/**
 * The older listing screen that AppNavigator2.openListingOffer opens with ListingParameters under
 * "parameters" (the arguments StartListingViewModel reads) and the "listing_screen" tag.
 * Written from that caller only; it holds no members of its own yet.
 */
class ListingFragment : Fragment()
