/*
 * Base activity wiring Hilt by hand: construction registers an ExerciseVideoInjector for when a
 * context becomes available, the component manager is built on first request, onCreate fetches the
 * SavedStateHandleHolder and onDestroy clears it.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class InjectableActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile so a thread checking outside the lock sees a fully assigned manager.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    @JvmField
    var injected = false

    var handleStateHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ExerciseVideoInjector(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the application is a generated component manager;
        // otherwise it stays null and onDestroy skips clearing.
        if (application is GeneratedComponentManager<*>) {
            // The holder is retained across configuration changes.
            val holder = componentManager().savedStateHandleHolder
            handleStateHolder = holder

            // Extras are set only while the holder reports itself invalid.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        handleStateHolder?.clear()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Created lazily with double-checked locking
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here, since an earlier call or the block above assigned it.
        return componentManager!!
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()
}
