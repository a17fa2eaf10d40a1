package unnamed

import android.view.View

abstract class EdgeToEdgeFragment : BankIdFragment2() {

    /**
     * Null means onStart left the flag alone, so onStop doesn't touch the view.
     */
    @JvmField
    var savedFitsSystemWindows: Boolean? = null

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
