/*
 * The component manager is created lazily under a lock and backs generatedComponent, the default
 * view model factory and the saved state handle holder. Injection through ScopeObserver is guarded
 * by the shared flag, so repeated calls skip it. The holder is given creation extras in onCreate
 * and cleared in onDestroy.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class ViewModelActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var handleStateHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked first read in getComponentManager sees a manager published by
     * another thread.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val entries = Any()

    @JvmField
    var shared = false

    init {
        addOnContextAvailableListener(ContextAwareCallback(this))
    }

    /**
     * Double-checked: the second read under the lock keeps two threads from each creating a
     * manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        return componentManager
            ?: synchronized(entries) {
                componentManager
                    ?: ActivityComponentManager(this).also { componentManager = it }
            }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open fun injectIfNecessary() {
        // The casts require the component to be a ScopeObserver and this activity a BaseActivity,
        // otherwise a ClassCastException is thrown.
        if (!shared) {
            shared = true
            (generatedComponent() as ScopeObserver).observe(this as BaseActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the application is not a GeneratedComponentManager, handleStateHolder stays null.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            handleStateHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handleStateHolder?.clear()
    }
}
