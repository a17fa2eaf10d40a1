package unnamed

import androidx.fragment.app.Fragment

/**
 * The favourites tab that NavigationMenuHandler shows while the new favourites screen is off, with
 * the tab id under "index".
 * Written from that caller only; it holds no members of its own yet.
 */
class FavouritesFragment : Fragment()
