/*
 * A property delegate that builds a fragment's view binding from its root view on the first read
 * and reuses it afterwards. cachedBinding is public so other lifecycle observers can reset it.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate2<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) {
    var cachedBinding: T? = null

    init {
        // This observer is registered at construction. On every pause of the fragment's own
        // lifecycle it attaches binder to the view-lifecycle-owner LiveData with observeForever,
        // and it detaches binder on destroy.
        fragment.lifecycle.addObserver(object : LifecycleCallbacks {
            private val binder = LifecycleBinder(this@FragmentViewBindingDelegate2)
            override fun onPause(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(binder)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(binder)
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        cachedBinding?.let { return it }
        // requireView throws when the fragment currently has no view, so reads are only valid
        // between view creation and destruction.
        val selectedFragment = thisRef.requireView()

        val binding = viewBindingFactory(selectedFragment)
        // Once the view lifecycle is destroyed the binding is still returned but not kept, so
        // every later read calls the factory again.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            cachedBinding = binding
        }else{
            CommonUtils.logWarning("View is destroyed so don't cache it")
        }
        return binding
    }
}
