package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeFragment5 : BaseFragment(), Screen {

    @JvmField
    val type = Destination.UrgentCareList.INSTANCE

    override fun showTabBar() = true

    override val screen: Route3 get() = type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this, FragmentContents.content)
    }
}
