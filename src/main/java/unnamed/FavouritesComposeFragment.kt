package unnamed

import androidx.fragment.app.Fragment

/**
 * The favourites tab that NavigationMenuHandler shows when the new favourites screen is on, with
 * the tab id under "index".
 * Written from that caller only; it holds no members of its own yet.
 */
class FavouritesComposeFragment : Fragment()
