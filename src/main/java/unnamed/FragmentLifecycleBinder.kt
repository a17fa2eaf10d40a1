/*
 * Chains one-shot observers: on the owner's stop it moves on to viewLifecycleOwner, and on that
 * stop it attaches a window-focus listener to the current view.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.google.android.material.datepicker.S

class FragmentLifecycleBinder(
    val fragment: S<*>,
) : LifecycleCallbacks {
    override fun onStop(owner: LifecycleOwner) {
        // Unregistering itself first makes the hand-off run once per registration.
        owner.lifecycle.removeObserver(this)

        fragment.viewLifecycleOwner.lifecycle.addObserver(
            ViewLifecycleObserver(
                fragment = fragment,
            ),
        )
    }

    class ViewLifecycleObserver(
        val fragment: S<*>,
    ) : LifecycleCallbacks {
        override fun onStop(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)

            // If view is null at this point, no listener is added.
            fragment.view?.let {
                it.viewTreeObserver.addOnWindowFocusChangeListener(
                    ViewFocusListener(it),
                )
            }
        }
    }
}
