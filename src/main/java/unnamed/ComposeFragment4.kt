package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Hosts the add-children screen in ComposeWidget with the default theme and no bottom bar.
 */
internal class ComposeFragment4 : HiltFragment4(), Screen {
    override val screen: Route3 = Destination.AddChildren.INSTANCE

    override fun showTabBar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        composeView {
            ComposeWidget {
                AddChildrenScreen(onProfilesAdded = {})
            }
        }
}
