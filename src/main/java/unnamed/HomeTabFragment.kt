package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The in-app FAQ under the "more" tab of the bottom bar, which the navigator's showTab opens (the
 * overview's FAQ entry when the web FAQ is off) with the tab's id under "index"; its base reads
 * that id.
 */
class HomeTabFragment : HiltFragmentBase7() {

    override val screen: Route3 = UiDestination.Faq2.INSTANCE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        FaqScreen()
    }
}
