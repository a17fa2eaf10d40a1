/*
 * Fragment that reports the Faq2 destination as its screen and builds its view as a compose view
 * that invokes the shared secondary content.
 */
package unnamed

import androidx.compose.runtime.currentComposer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeScreenFragment : HiltFragment8() {

    val navigationTarget = UiDestination.Faq2.INSTANCE

    override val screen: Route3
        get() = navigationTarget

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = composeView { ComposableContents.secondaryContent.invoke(currentComposer, 0) }
}
