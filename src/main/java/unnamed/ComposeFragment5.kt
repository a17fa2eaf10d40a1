package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeFragment5 : BaseFragment(), Screen {

    @JvmField
    val type = Destination.PageType

    override fun isFullScreen() = false

    override fun getType() = type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this, FragmentContents.content)
    }
}
