/*
 * Shows the missed-call screen as a dialog built in Compose, handing the screen its view model,
 * the image loader and this dialog's dismiss. Once the view exists, it logs the screen view and
 * clears the missed-call notification twice: once through the system NotificationManager and once
 * through the injected API object.
 */
package unnamed

import coil.ImageLoader
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.koin.core.qualifier.named

open class MissedCallFragment : DialogFragment() {
    /**
     * Each dependency is a lazy Koin inject, so it is looked up only when the fragment first reads
     * it.
     */
    private val viewModel: MissedCallViewModel by koin.inject()

    private val callViewModel: Analytics by koin.inject()

    private val missedCallViewModel: CarealotApi by koin.inject()

    private val imageLoader: ImageLoader by koin.inject(named("CORE_IMAGE_LOADER"))

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, 2132017737)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        composeView {
            ComposeWidget {
                MissedCallScreen(
                    viewModel,
                    imageLoader,
                    ::dismiss,
                )
            }
        }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The base setup runs first; the tracking and notification clearing follow only after the
        // view from onCreateView exists.
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        callViewModel.trackScreen(HomeSection.MissedCallSection.INSTANCE)

        (requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(4)

        missedCallViewModel.cancelNotification(NotificationType.MISSED_CALL)
    }
}
