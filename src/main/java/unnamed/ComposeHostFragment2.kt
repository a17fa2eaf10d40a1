package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeHostFragment2 : BaseScreenFragment(), Screen {
    /**
     * This screen does not take the full screen.
     */
    override fun isFullscreen(): Boolean {
        return false
    }

    override val style: Route3 = Route3.PremiumHealthProfile
    /**
     * Shows ComposeHostArgs.content in a view built by createComposeView rather than an inflated
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(this, ComposeHostArgs.content)
}
