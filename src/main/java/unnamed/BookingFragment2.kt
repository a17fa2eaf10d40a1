package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf

internal class BookingFragment2 : HiltSupportFragmentBase(), Screen {
    /**
     * Back navigation is disabled for this screen.
     */
    override val screen: Route3 = Destination.UrgentCareEdit.INSTANCE

    val isBackEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen is left through its own navigation icon; the system back does nothing here.
        requireActivity().onBackPressedDispatcher.addCallback(this, !isBackEnabled) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this) { UrgentCareEditScreen() }
    }
}

/**
 * Opens the urgent care edit screen of a booking and its conversation: the screen's view model
 * reads them from "params".
 */
fun AppNavigator2.openUrgentCareEdit(bookingId: String, conversationId: String) =
    replaceFragment(BookingFragment2().apply { arguments = bundleOf("params" to UrgentCareEditViewModel.Parameters(bookingId, conversationId)) })
