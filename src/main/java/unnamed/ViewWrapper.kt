/*
 * Data class pairing a view with the flag isPaddingIncluded returns.
 */
package unnamed

import android.view.View

internal data class ViewWrapper<T : View>(
    override val view: T,
    private val attached: Boolean
) : ViewSizeResolver<T> {

    override fun isPaddingIncluded(): Boolean = attached
}
