package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager

/**
 * Keeps the back callback in step with the child back stack every time that stack changes.
 */
class BackCallbackHandler(
    private val backCallback: OnBackPressedCallback,
    private val fragment: ChatContainerFragment,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val childFragmentManager =
            fragment.childFragmentManager

        // Back handling is enabled only while the child fragment manager has back stack entries
        val backStackCount =
            childFragmentManager.backStackEntryCount
        val newState = backStackCount > 0
        backCallback.isEnabled = newState
    }
}
