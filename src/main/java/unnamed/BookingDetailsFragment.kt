package unnamed

import androidx.fragment.app.Fragment

/**
 * The booking details screen that AppNavigator2.openBookingDetails opens with BookingDetailsArgs
 * under "params".
 * Written from that caller only; it holds no members of its own yet.
 */
class BookingDetailsFragment : Fragment()
