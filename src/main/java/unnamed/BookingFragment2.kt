package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

internal class BookingFragment2 : HiltSupportFragmentBase(), Screen {
    /**
     * Back navigation is disabled for this screen.
     */
    override val screen: Route3 = Destination.UrgentCareEdit

    private val viewModel: UrgentCareEditViewModel by viewModels()

    override val isBackEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the result is still delivered after the fragment is recreated.
        setFragmentResultListener("bookingResult") { requestKey, result ->
            val bookingSetCloseType =
                result.getString("bookingCloseState")?.let { BookingSlotType.valueOf(it) }

            viewModel.onEvent(UrgentCareEditViewModel.Event.Closed(bookingSetCloseType))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this, BookingComposables.content)
    }
}
