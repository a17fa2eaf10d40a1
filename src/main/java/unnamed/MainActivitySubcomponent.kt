package unnamed

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import se.elnefen.main.DoktorMainActivity

/**
 * The activity component as Hilt's managers and the app's activities reach it: the main activity
 * is injected through observe, the exercise video activity has nothing to inject, view models
 * come from the component's factory and fragments get a fragment component built here.
 */
abstract class MainActivitySubcomponent : ActivityComponent, ScopeObserver, ExerciseVideoActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    NavigatorEntryPoint, GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ImageLoaderEntryPoint,
    MainScopeHolderEntryPoint {

    abstract fun inject(activity: DoktorMainActivity)

    abstract fun inject(activity: BaseActivity)

    abstract val viewModelFactories: ViewModelFactories

    abstract val listenerRemover: AppComponent.FragmentBuilder

    abstract val crashMarkerFile: AppComponent.ViewModelBuilder

    abstract val bindingMap: BindingMap<Boolean>

    abstract val mainScopeHolder: MainScopeHolder

    abstract val navigator: Navigator

    abstract val pendingEventHandler: PendingEventHandler

    /**
     * The main activity gets its own members as well as those of its base.
     */
    override fun observe(mainActivity: BaseActivity) {
        if (mainActivity is DoktorMainActivity) inject(mainActivity) else inject(mainActivity)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        viewModelFactories.let { DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(it.keySet, it.viewModelComponentBuilder) }

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = viewModelFactories.keySet

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = viewModelFactories.viewModelComponentBuilder

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = listenerRemover

    override fun navigator(): Any = navigator

    override fun mainScopeHolder(): MainScopeHolder = mainScopeHolder
}
