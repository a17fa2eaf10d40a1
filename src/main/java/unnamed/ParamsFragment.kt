package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ParamsFragment : BaseRouteFragment() {

    override val navItem: NavItem = Route2.ParamsScreen

    /**
     * Lazy, so the arguments are read on first use in composition. requireNotNull fails at once if
     * "params" is absent.
     */
    private val params by lazy {
        requireNotNull(ParcelableUtils.getParcelable(requireArguments(), "params", Value2::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =

        composeView {
            ComposeWidget {
                ParamsScreen(params = params)
            }
        }
}
