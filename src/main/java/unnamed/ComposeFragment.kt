/*
 * Hosts the profile destination as a fragment whose view is a compose view showing a widget with
 * back-button content.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.currentComposer

class ComposeFragment : BaseFragment() {

    override val screen = UiDestination.Profile.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            ComposeWidget {
                // Calls the content object's invoke with the current composer and 0, not through
                // composable call syntax.
                BackButtonContentLambda(this@ComposeFragment).invoke(currentComposer, 0)
            }
        }
    }
}
