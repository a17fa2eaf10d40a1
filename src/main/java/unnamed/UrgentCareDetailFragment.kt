package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * ContentFragment2: the urgent-care detail screen the navigator's openAppointmentBooking opens; its
 * view model reads the "params" argument. (ContentFragment2.kt holds the unrelated ContentFragment.)
 */
class ContentFragment2 : HiltDialogFragmentBase2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        UrgentCareDetailScreen()
    }
}
