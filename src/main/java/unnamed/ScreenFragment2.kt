package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ScreenFragment2 : HiltFragment() {

    /**
     * getScreen always reports MyHealth for this fragment.
     */
    private val screen = Destination.MyHealth

    override fun getScreen(): Screen {
        return screen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(viewModelStore = this, buttonLambda = ToolbarLambdas.buttonLambda)
    }
}
