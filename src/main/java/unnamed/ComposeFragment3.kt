/*
 * A fragment whose screen is the fixed Destination.Vaccinations2 instance and whose view comes
 * from createView with FragmentContents.layout.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeFragment3 : ManagedFragment() {
    @JvmField
    val screenState = Destination.Vaccinations2.INSTANCE

    override val screen: Route3 get() = screenState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return createView(this, FragmentContents.layout)
    }
}
