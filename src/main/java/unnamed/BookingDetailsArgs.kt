package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The booking id that AppNavigator2.openBookingDetails passes to BookingDetailsFragment under "params". */
@Parcelize
data class BookingDetailsArgs(
    val bookingId: String,
) : Parcelable
