package unnamed

import android.view.View
import android.view.WindowInsets

/**
 * Window insets listener of the main activity's fragment container. The view applies the insets
 * as it would without a listener.
 */
class InsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets = v.onApplyWindowInsets(insets)
}
