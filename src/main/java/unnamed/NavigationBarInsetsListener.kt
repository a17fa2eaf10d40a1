package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Restyles the system bars when the window insets change; the insets pass through unchanged.
 */
class NavigationBarInsetsListener(
    private val kind: Int,
    private val styler: NavigationBarStyler,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        styler.applyBarStyle()
        return insets
    }
}
