package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable

class ComposeFragment5 : BaseFragment(), Screen {

    @JvmField
    val type = Destination.UrgentCareList.INSTANCE

    override fun showTabBar() = true

    override val screen: Route3 get() = type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this, FragmentContents.content)
    }
}

/**
 * The contents of ComposeFragment5 and ComposeFragment3: the urgent care screen, whose view model
 * reads the fragment's "extra_action_type" argument, and the vaccinations screen.
 */
object FragmentContents {
    @JvmField
    val content: @Composable () -> Unit = { UrgentCareScreen() }

    @JvmField
    val layout: @Composable () -> Unit = { VaccinationsScreen() }
}
