/*
 * Ignores the supplied Context and returns the one View it was built with.
 */
package unnamed

import android.content.Context
import android.view.View

class ContextViewFactory(val view: View) : (Context) -> View {
    override fun invoke(context: Context): View {
        return view
    }
}
