/*
 * Lazily gets a retained component from a ViewModelHolder kept in the owner's ViewModelStore and
 * caches it in a field. When the store clears the holder, the component's retained lifecycle is
 * told that it has been cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelLazy(
    private val owner: ViewModelOwner,
) : ComponentManager {
    private val factoryOwner: ViewModelOwner = owner

    interface ViewModelSource {
        fun factory(): ViewModelFactory
    }

    interface ViewModelStoreOwnerHolder {
        fun getOwner(): RetainedLifecycle
    }

    class ViewModelHolder(
        viewModel: DefaultRetainedComponent,
        val factory: SavedStateHolder,
    ) : ViewModel() {
        val viewModel: RetainedComponent = viewModel

        // Tells the retained lifecycle of the component that it has been cleared
        override fun onCleared() {
            (EntryPointLookup.get(ViewModelStoreOwnerHolder::class.java, viewModel).getOwner() as RetainedLifecycleImpl)
                .dispatchCleared()
        }
    }

    @Volatile
    private var viewModel: RetainedComponent? = null
    private val lock: Any = Any()

    /**
     * Double-checked locking: the volatile field lets most calls skip the lock, and the second
     * check inside it stops two threads from both running the provider lookup.
     */
    override fun component(): Any? {
        if (viewModel == null) {
            synchronized(lock) {
                if (viewModel == null) {
                    viewModel = ViewModelProvider(
                        owner,
                        ComponentViewModelFactory(factoryOwner),
                    ).get(ViewModelHolder::class.java).viewModel
                }
            }
        }
        return viewModel
    }
}
