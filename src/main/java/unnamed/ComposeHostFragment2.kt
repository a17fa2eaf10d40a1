package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable

class ComposeHostFragment2 : BaseFragment(), Screen {
    /**
     * This screen does not take the full screen. Opened without arguments, so without a tab index:
     * the tab bar stays as it is.
     */
    override fun showTabBar(): Boolean {
        return false
    }

    override val screen: Route3 = Destination.PremiumHealthProfile.INSTANCE
    /**
     * Shows ComposeHostArgs.content in a view built by createComposeView rather than an inflated
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(this, ComposeHostArgs.content)
}

/**
 * The content ComposeHostFragment2 shows: the premium health profile screen.
 */
object ComposeHostArgs {
    @JvmField
    val content: @Composable () -> Unit = { PremiumHealthProfileScreen() }
}
