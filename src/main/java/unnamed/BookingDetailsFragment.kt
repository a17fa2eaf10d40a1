package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The booking details screen that AppNavigator2.openBookingDetails opens with BookingDetailsArgs
 * under "params": the appointment's detail (TakeCareDetailScreen) in the patient theme.
 */
class BookingDetailsFragment : InjectedFragment() {

    override val screen: Route3 = Destination.TakeCareDetail.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this) { PatientTheme { TakeCareDetailScreen() } }
    }
}
