package unnamed

import android.view.View

abstract class EdgeToEdgeFragment : BankIdFragment2() {

    /**
     * Null means onStart left the flag alone, so onStop doesn't touch the view.
     */
    @JvmField
    var savedFitsSystemWindows: Boolean? = null

    /**
     * A screen that shows whatever state the host is in; the login screen is one.
     */
    open val isAlwaysVisible: Boolean
        get() = false

    /**
     * Set by the fragment component from the app's setting; getHasBottomBar tells the host.
     */
    @JvmField
    var hasBottomBar: Boolean = true

    open fun getHasBottomBar(): Boolean = hasBottomBar

    /**
     * The activity hosting this screen; throws when it is detached.
     */
    val controller: HostController
        get() = requireActivity() as HostController

    abstract fun getContentView(): View?

    final override fun onStart() {
        // Runs before super.onStart so the window is already edge to edge.
        SystemBarsHelper.setDecorFitsSystemWindows(requireActivity().window, false)
        super.onStart()

        // clear the content view's fitsSystemWindows flag and remember that it was set
        getContentView()?.let { content ->
            if (content.fitsSystemWindows) {
                content.fitsSystemWindows = false
                savedFitsSystemWindows = true
            }
        }
    }

    final override fun onStop() {
        super.onStop()
        // Reset after super.onStop, mirroring onStart.
        SystemBarsHelper.setDecorFitsSystemWindows(requireActivity().window, true)

        // restore the flag cleared in onStart
        savedFitsSystemWindows?.let { fitsSystemWindows ->
            getContentView()?.let { it.fitsSystemWindows = fitsSystemWindows }
        }
    }
}
