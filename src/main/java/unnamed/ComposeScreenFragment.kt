package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeScreenFragment : HiltFragment8() {

    val navigationTarget = ScreenDestination.Faq2

    /**
     * The screen state this fragment reports is the fixed Faq2 destination.
     */
    override fun getScreenState(): ScreenState = navigationTarget

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = composeView(ComposableContents.secondaryContent)
}
