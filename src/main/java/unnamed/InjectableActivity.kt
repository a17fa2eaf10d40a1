package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

abstract class InjectableActivity : DelegatingActivity(), GeneratedComponentManager<Any> {

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    var injected = false

    var handleStateHolder: HandleStateHolder? = null

    init {
        // Registered at construction so the injector runs once a context becomes available.
        addOnContextAvailableListener(ExerciseVideoInjector(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained holder exists only when the application supplies a generated component.
        if (application is GeneratedComponentManager<*>) {
            val retainedManager = componentManager().retainedComponentManager
            val owner = retainedManager.owner
            val factory = RetainedViewModelFactory(retainedManager.context)
            // Uses the retained owner's ViewModelStore, so the holder outlives configuration
            // changes.
            val provider = ViewModelProvider(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras
            )
            val holder = provider[ViewModelHolder::class].stateHolder
            handleStateHolder = holder

            // Extras are stored only when absent, so an existing value is kept.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Cleared on every destroy so the next onCreate stores the new activity's extras.
        handleStateHolder?.extras = null
    }

    /**
     * Wraps the default factory with the component's view model keys and builder.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val factoryComponent = castComponent(
            ViewModelFactories.FactoryEntryPoint::class.java,
            this
        )
        val internalFactories = factoryComponent.internalFactories()
        val componentBuilder =
            internalFactories.componentBuilder
        val viewModelKeys = internalFactories.viewModelKeys
        val factory = ViewModelProviderInstance(viewModelKeys, defaultFactory, componentBuilder)
        return factory
    }

    // Created lazily with double-checked locking
    fun componentManager(): ActivityComponentManager {
        // Double-checked locking; @Volatile makes the assigned manager visible to other threads.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()
}
