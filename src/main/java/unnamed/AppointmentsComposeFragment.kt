package unnamed

import androidx.fragment.app.Fragment

/**
 * The appointments tab that NavigationMenuHandler shows when the new appointments screen is on,
 * with the tab id under "index" and its parameters under "parameters".
 * Written from that caller only; it holds no members of its own yet.
 */
class AppointmentsComposeFragment : Fragment()
