package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The journal timeline (JournalScreen on TimelineScreenViewModel's state), as My health's
 * timeline entry opens it.
 */
class TimelineFragment : InjectedFragment() {

    override val screen: Route3 = ScreenDestinations.Default

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            PatientTheme {
                JournalScreen()
            }
        }
}

// A timeline entry's date and time in the device's zone
fun ZonedDateTime.toAppTime(): String =
    formatDate(withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()) + " " + formatTime(this)

// The image model an AsyncImage loads for the icon
fun BookingIcon.toRepresentation(): Any = when (this) {
    is BookingIcon.Resource -> id
    is BookingIcon.Uri -> uri
}
