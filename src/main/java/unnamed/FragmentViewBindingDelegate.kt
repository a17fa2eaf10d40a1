package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Builds a binding from the fragment's view on first access and caches it until the binding is
 * reset to null.
 */
internal class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
) {

    /**
     * Null makes the next getValue build a fresh binding from the current view.
     */
    internal var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private val viewLifecycleOwnerLiveDataObserver =
                ViewLifecycleObserver(this@FragmentViewBindingDelegate)

            override fun onCreate(owner: LifecycleOwner) {
                // Registered from the fragment's create, so each of its views, the first one too,
                // gets the reset. observeForever is not tied to a lifecycle, so the removal in
                // onDestroy is what detaches it.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        // requireView throws if the fragment has no view at this point.
        return viewBindingFactory(thisRef.requireView()).also { newViewBinding ->
            when {
                // A binding for a destroyed view lifecycle is returned but not cached, so a later
                // call builds a new one.
                fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                    Logger.w("View is destroyed so don't cache it"
                    )
                }
                else -> binding = newViewBinding
            }
        }
    }

    /** Adds a [ViewBindingResetObserver] to each view lifecycle the fragment posts; a null owner is ignored. */
    private class ViewLifecycleObserver(
        private val delegate: FragmentViewBindingDelegate<*>
    ) : Observer<LifecycleOwner?> {
        override fun onChanged(value: LifecycleOwner?) {
            value?.lifecycle?.addObserver(ViewBindingResetObserver(delegate))
        }
    }
}

/** Clears the binding cached by [delegate]. */
internal class ViewBindingResetObserver(
    private val delegate: FragmentViewBindingDelegate<*>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
