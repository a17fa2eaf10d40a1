/*
 * Hosts the PremiumHealth destination as a fragment whose view is a Compose view showing
 * PremiumHealthScreen, with swiping turned off.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeScreenFragment2 : InjectableFragment2(), Screen {
    override val screen = Destination.PremiumHealth.INSTANCE

    override fun isSwipeEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        PremiumHealthScreen()
    }
}
