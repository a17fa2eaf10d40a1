package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

abstract class ViewModelActivity : DelegatingActivity(), ViewModelNavigationTarget {

    @JvmField
    var handleStateHolder: StateHandleHolder? = null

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
     * Double-checked locking on entries; componentManager is volatile, so the unlocked read sees a
     * complete manager and only one is ever created.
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

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val viewModelReceiver = ViewModelFactories.Entry::class.java.castComponent(this)
        val factories = viewModelReceiver.factories()
        val key = factories.crashMarker
        val factoryMap = factories.map
        return ViewModelProviderInstance(factoryMap, defaultFactory, key)
    }

    open fun injectIfNecessary() {
        // The flag makes injection run at most once per activity instance.
        if (!shared) {
            shared = true
            (generatedComponent() as MainActivity_GeneratedInjector).observe(this as MainActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the application is not a ViewModelNavigationTarget, handleStateHolder stays null.
        if (application is ViewModelNavigationTarget) {
            val applicationSlot = getComponentManager().viewModelLazy
            val owner = applicationSlot.owner
            val viewModelLookup =
                ViewModelFactoryHolder(applicationSlot.factoryOwner)
            val store = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val resolver = ViewModelResolver2(
                store,
                viewModelLookup,
                extras
            )
            val type = RetainedComponentManager.ViewModelHolder::class
            val keyName = type.qualifiedName
                ?: throw IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels"
                )
            // Same key form the default ViewModelProvider uses, so this lookup finds the holder
            // stored under that class's default key.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$keyName"
            val viewModelHolder = resolver.get(type, key) as RetainedComponentManager.ViewModelHolder
            val holder = viewModelHolder.handle
            handleStateHolder = holder
            // Extras are filled only when unset, so extras already held are not replaced.
            if (holder.creationExtras == null) {
                holder.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the extras so the retained holder stops referencing this destroyed activity's
        // extras.
        handleStateHolder?.creationExtras = null
    }
}
