package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer

/**
 * The appointments tab that NavigationMenuHandler and openAllBookings show when the new
 * appointments screen is on, with the tab id under "index" and its parameters under "parameters":
 * the booking list in the patient theme.
 */
class AppointmentsComposeFragment : InjectedFragment() {

    override val screen: Route3 = Destination.BookingList.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this) { ComposableLambdaTwo.INSTANCE.invoke(currentComposer, 0) }
    }
}
