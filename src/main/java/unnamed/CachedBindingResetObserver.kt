/*
 * Drops the delegate's cached binding on each pause, so the next read builds it again.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class CachedBindingResetObserver(
    private val binding: FragmentViewBindingDelegate2<*>
) : LifecycleCallbacks {

    override fun onPause(owner: LifecycleOwner) {
        binding.cachedBinding = null
    }
}
