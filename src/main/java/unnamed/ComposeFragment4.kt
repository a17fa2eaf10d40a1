package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Hosts ComposeWidget2 with the default theme and no bottom bar.
 */
internal class ComposeFragment4 : HiltFragment4(), Screen {
    override val theme: Destination.Default = Destination.Default

    override val isBottomBarVisible: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        composeView {
            ComposeWidget2 {
            }
        }
}
