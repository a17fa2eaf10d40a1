/*
 * Fragment for the Default screen destination whose view is a compose view built from
 * ScreenContentProvider's content.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ScreenFragment : HiltSupportFragment2() {
    override val screen: Route3 = ScreenDestinations.Default

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Builds the fragment's view from the provider's content.
        return createComposeView(this, ScreenContentProvider.content)
    }
}
