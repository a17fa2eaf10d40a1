/*
 * Fragment for the MyHealth destination whose view comes from createView, which renders
 * ToolbarLambdas.buttonLambda with the current composer.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer

class ScreenFragment2 : InjectedFragment() {

    override val screen: Route3 = Destination.MyHealth.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView(this) { ToolbarLambdas.buttonLambda.invoke(currentComposer, 0) }
    }
}
