package unnamed

import android.app.Activity
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import se.elnefen.main.DoktorMainActivity

/**
 * Activity-level component. Provider fields resolve through ComponentProvider by index, while the
 * plain getters build new objects on every read.
 */
class MainActivityInjector(
  private val appComponent: AppComponent,
  private val mainModule: ParentComponent,
  private val localesStorage: LocalesStorage,
  private val activity: Activity
) : MainActivitySubcomponent() {

  private val activityComponent: MainActivityInjector = this

  /**
   * Index 0 must stay paired with AppNavigator2. get() casts unchecked, so a mismatched index only
   * fails where the value is used.
   */
  @JvmField
  val navigatorProvider: Provider<AppNavigator2> = DoubleCheck.provider(ComponentProvider(appComponent, this, 0))


  private val scopeHolderProvider: Provider<MainScopeHolder> = DoubleCheck.provider(ComponentProvider(appComponent, this, 3))

  /**
   * Building index 1 also reads clientActionContextProvider, which in turn reads
   * navigatorProvider.
   */
  private val actionHandlerProvider: Provider<IntentActionResolver> = DoubleCheck.provider(ComponentProvider(appComponent, this, 1))

  private val clientActionContextProvider: Provider<ClientActionContextHolder> = DoubleCheck.provider(ComponentProvider(appComponent, this, 2))

  private val languageProvider: Provider<LanguageSelectionViewModel> = DoubleCheck.provider(ComponentProvider(appComponent, this, 4))

  @JvmField
  val webViewProvider: Provider<WebViewConfigurator> = DoubleCheck.provider(ComponentProvider(appComponent, this, 5))

  /**
   * The pharmacy's web view client, new for each fragment that asks.
   */
  @JvmField
  val webViewClientProvider: Provider<KronansWebViewClient> = Provider { KronansWebViewClient(activity) }

  /**
   * Beyond the fields MainActivity gets, this also sets dataStorage and doktorActionResolver,
   * which takes the MainScopeHolder from index 3.
   */
  override fun inject(activity: DoktorMainActivity) {
    activity.appNavigator = navigatorProvider.get()
    activity.onboardingHandler = appComponent.onboardingHandler.get()
    activity.bottomNavigationHandler = navigationMenuHandler()
    activity.carealot = appComponent.carealot.get()
    activity.applicationInfoProvider = appComponent.applicationInfoProvider.get()
    // Throws ClassCastException if commonConfig yields anything other than CommonConfig.
    activity.commonConfig = appComponent.commonConfig.get() as CommonConfig
    activity.intentActionResolver = actionHandlerProvider.get()
    activity.pendingEventHandler = appComponent.pendingEventHandler.get()
    activity.errorMessages = ErrorMapper()
    activity.commonAnalytics = appComponent.commonAnalytics.get()
    activity.imageLoader = appComponent.imageLoader.get()
    activity.dataStorage = appComponent.dataStorage()
    activity.doktorActionResolver = scopeHolderProvider.get()
    appComponent.dataStorage()
  }

  /**
   * Sets only the fields shared with the DoktorMainActivity overload.
   */
  override fun inject(activity: BaseActivity) {
    activity.appNavigator = navigatorProvider.get()
    activity.onboardingHandler = appComponent.onboardingHandler.get()
    activity.bottomNavigationHandler = navigationMenuHandler()
    activity.carealot = appComponent.carealot.get()
    activity.applicationInfoProvider = appComponent.applicationInfoProvider.get()
    activity.commonConfig = appComponent.commonConfig.get() as CommonConfig
    activity.intentActionResolver = actionHandlerProvider.get()
    activity.pendingEventHandler = appComponent.pendingEventHandler.get()
    activity.errorMessages = ErrorMapper()
    activity.commonAnalytics = appComponent.commonAnalytics.get()
    activity.imageLoader = appComponent.imageLoader.get()
  }

  /**
   * Each read builds a new ViewModelFactories from a freshly built BindingMap and a new
   * CrashMarkerFile.
   */
  override val viewModelFactories: ViewModelFactories
    get() {
      return ViewModelFactories(
          bindingMap,
          AppComponent.ViewModelBuilder(appComponent, mainModule)
      )
    }

  override val listenerRemover: AppComponent.FragmentBuilder
    get() {
      return AppComponent.FragmentBuilder(appComponent, mainModule, activityComponent)
    }

  override val crashMarkerFile: AppComponent.ViewModelBuilder
    get() {
      return AppComponent.ViewModelBuilder(appComponent, mainModule)
    }

  /**
   * Rebuilt on every read. It holds 98 keys, matching the expected size, which is only a sizing
   * hint. build() throws on a duplicate key, so any added key must be unique.
   */
  override val bindingMap: BindingMap<Boolean>
    get() {
      return BindingMap(
          ImmutableMap.builderWithExpectedSize<String, Boolean>(98)
              .put("l4", true)
              .put("m4", true)
              .put("E4", true)
              .put("K4", true)
              .put("mh", true)
              .put("ol", true)
              .put("Bm", true)
              .put("Em", true)
              .put("wp", true)
              .put("Ms", true)
              .put("Ku", true)
              .put("Tu", true)
              .put("hy", true)
              .put("JB", true)
              .put("YB", true)
              .put("GC", true)
              .put("JC", true)
              .put("iD", true)
              .put("tD", true)
              .put("vM", true)
              .put("bR", true)
              .put("pS", true)
              .put("CV", true)
              .put("OV", true)
              .put("R20", true)
              .put("l30", true)
              .put("p30", true)
              .put("o40", true)
              .put("se.elnefen.main.I", true)
              .put("G60", true)
              .put("a70", true)
              .put("I70", true)
              .put("X70", true)
              .put("Ib0", true)
              .put("vc0", true)
              .put("Ac0", true)
              .put("Jc0", true)
              .put("Uc0", true)
              .put("Ih0", true)
              .put("mi0", true)
              .put("Mi0", true)
              .put("cl0", true)
              .put("sl0", true)
              .put("cC0", true)
              .put("OH0", true)
              .put("QL0", true)
              .put("pR0", true)
              .put("KR0", true)
              .put("cS0", true)
              .put("zS0", true)
              .put("MS0", true)
              .put("qT0", true)
              .put("HT0", true)
              .put("wV0", true)
              .put("UW0", true)
              .put("fX0", true)
              .put("kX0", true)
              .put("n71", true)
              .put("N71", true)
              .put("V71", true)
              .put("T81", true)
              .put("U81", true)
              .put("jd1", true)
              .put("jf1", true)
              .put("nf1", true)
              .put("pg1", true)
              .put("Gg1", true)
              .put("Ig1", true)
              .put("Ng1", true)
              .put("gk1", true)
              .put("zk1", true)
              .put("Yk1", true)
              .put("Ll1", true)
              .put("yn1", true)
              .put("br1", true)
              .put("Dr1", true)
              .put("Tr1", true)
              .put("Dt1", true)
              .put("eu1", true)
              .put("mu1", true)
              .put("fz1", true)
              .put("kI1", true)
              .put("BQ1", true)
              .put("HQ1", true)
              .put("WR1", true)
              .put("YR1", true)
              .put("HU1", true)
              .put("EX1", true)
              .put("RY1", true)
              .put("J22", true)
              .put("n32", true)
              .put("Q72", true)
              .put("f92", true)
              .put("o92", true)
              .put("S92", true)
              .put("Eb2", true)
              .put("Sb2", true)
              .put("zc2", true)
              .build()
      )
    }

  /**
   * Returns a new handler per call; its navigator comes from navigatorProvider, as
   * activity.navigator does.
   */
  fun navigationMenuHandler(): NavigationMenuHandler {
    return NavigationMenuHandler(
        appComponent.commonAnalytics.get(),
        navigatorProvider.get(),
        appComponent.carealot.get()
    )
  }

  override val mainScopeHolder: MainScopeHolder
    get() {
      return scopeHolderProvider.get()
    }

  override val navigator: Navigator
    get() {
      return navigatorProvider.get()
    }

  override val pendingEventHandler: PendingEventHandler
    get() {
      return appComponent.pendingEventHandler.get()
    }

  // Creates the binding selected by index.
  private class ComponentProvider<T>(
    private val component: AppComponent,
    private val owner: MainActivityInjector,
    private val index: Int
  ) : Provider<T> {

        /**
         * Indices 0 to 5 pair with the provider fields above; any other index throws
         * AssertionError.
         */
        override fun get(): T {
          when (index) {
            0 -> {
              val supportFragmentManager = Preconditions.checkNotNullFromProvides(
                  owner.localesStorage.provideFragmentManager(owner.activity)
              )
              return AppNavigator2(
                  supportFragmentManager,
                  owner.activity,
                  component.navigationStore.get(),
                  component.carealot.get(),
                  SchedulerProvider.provideMainDispatcher(),
                  component.applicationInfoProvider.get(),
                  component.appGuardClient.get()
              ) as T
            }
            1 -> {
              return IntentActionResolver(
                  component.intentActionRepository.get(),
                  component.carealot.get(),
                  owner.clientActionContextProvider.get(),
                  SchedulerProvider.provideMainDispatcher()
              ) as T
            }
            2 -> {
              val activity = owner.activity
              val navigator = owner.navigatorProvider.get()
              val appComponent = owner.appComponent
              // ImmutableSet ignores a handler already added and keeps first-insertion order, so
              // entries from the default module never replace earlier ones. The 2 only presizes
              // the builder.
              val handlers = ImmutableSet.builderWithExpectedSize<ClientAction>(2)
                  .addAll(
                      Preconditions.checkNotNullFromProvides(
                          appComponent.clientActionModule.provideClientActionIntentHandlers(
                              UrgentCareClientActionIntentHandler(appComponent.urgentCareClient.get(), SchedulerProvider.provideMainDispatcher()),
                              PremiumClientActionHandler(appComponent.appGuardClient.get(), SchedulerProvider.provideMainDispatcher())
                          )
                      )
                  )
                  .addAll(
                      Preconditions.checkNotNullFromProvides(
                          appComponent.defaultClientActionModule.provideDefaultClientActionIntentHandlers()
                      )
                  )
                  .build()
              return ClientActionContextHolder(activity, navigator, handlers) as T
            }
            3 -> {
              return MainScopeHolder(SchedulerProvider.provideMainDispatcher()) as T
            }
            4 -> {
              return LanguageSelectionViewModel(owner.activity, component.commonAnalytics.get()) as T
            }
            5 -> {
              return WebViewConfigurator(component.webViewConfig.get()) as T
            }
            else -> throw AssertionError(index)
          }
        }
  }

  object Defaults {
      const val VALUE: Int = 0
  }
}
