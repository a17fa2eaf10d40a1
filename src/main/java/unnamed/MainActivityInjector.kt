/*
 * Builds the main activity's object graph by hand and fills the fields of DoktorMainActivity or
 * BaseActivity from app-wide providers and from activity-scoped ones. Each activity-scoped binding
 * is a ComponentProvider chosen by an integer index and wrapped in DoubleCheck, so it is built on
 * first get() and then reused for this injector's life. Bindings reach each other through the
 * owner reference: index 1 reads index 2, which reads index 0. For that reason no get() may run
 * before construction finishes. The view model factory, fragment builder and binding map getters
 * build new objects on every read.
 */
package unnamed

import android.app.Activity
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import se.elnefen.main.DoktorMainActivity

class MainActivityInjector(
  private val appComponent: AppComponent,
  private val mainModule: ParentComponent,
  private val localesStorage: LocalesStorage,
  private val activity: Activity
) : MainActivitySubcomponent() {

  /**
   * Handed to FragmentBuilder so that it receives this injector itself.
   */
  private val activityComponent: MainActivityInjector = this

  /**
   * Index 0 must stay paired with AppNavigator2. get() casts unchecked, so a mismatched index only
   * fails where the value is used.
   */
  @JvmField
  val navigatorProvider: Provider<AppNavigator2> = DoubleCheck.provider(ComponentProvider(appComponent, this, 0))


  /**
   * Index 3 is one MainScopeHolder per injector. inject(DoktorMainActivity) and the
   * mainScopeHolder getter share it.
   */
  private val scopeHolderProvider: Provider<MainScopeHolder> = DoubleCheck.provider(ComponentProvider(appComponent, this, 3))

  /**
   * Index 1. Its first get() also builds the client action context at index 2 and, through that,
   * the navigator at index 0.
   */
  private val actionHandlerProvider: Provider<IntentActionResolver> = DoubleCheck.provider(ComponentProvider(appComponent, this, 1))

  /**
   * Index 2. Only the index 1 branch reads it, so it is built no earlier than the intent action
   * resolver.
   */
  private val clientActionContextProvider: Provider<ClientActionContext> = DoubleCheck.provider(ComponentProvider(appComponent, this, 2))

  @JvmField
  val dialogStateProvider: Provider<ScreenServices> = DoubleCheck.provider(ComponentProvider(appComponent, this, 4))

  @JvmField
  val webViewProvider: Provider<WebViewConfigurator> = DoubleCheck.provider(ComponentProvider(appComponent, this, 5))

  /**
   * The pharmacy's web view client, new for each fragment that asks.
   */
  @JvmField
  val webViewClientProvider: Provider<KronansWebViewClient> = Provider { KronansWebViewClient(activity) }

  /**
   * Reads the app-wide provider on each call and keeps no copy here.
   */
  override fun imageLoader(): coil.ImageLoader = appComponent.imageLoader.get()

  /**
   * Sets every field that the BaseActivity overload sets, plus dataStorage and
   * doktorActionResolver. The navigator, intent resolver and scope holder come from memoized
   * providers, while ErrorMapper and the navigation menu handler are new on each call.
   */
  override fun inject(activity: DoktorMainActivity) {
    activity.appNavigator = navigatorProvider.get()
    activity.onboardingHandler = appComponent.onboardingHandler.get()
    activity.bottomNavigationHandler = navigationMenuHandler()
    activity.carealot = appComponent.carealot.get()
    activity.applicationInfoProvider = appComponent.applicationInfoProvider.get()
    // The config is cast, so one of another type throws ClassCastException during injection.
    activity.commonConfig = appComponent.commonConfig.get() as CommonConfig
    activity.intentActionResolver = actionHandlerProvider.get()
    activity.pendingEventHandler = appComponent.pendingEventHandler.get()
    activity.errorMessages = ErrorMapper()
    activity.commonAnalytics = appComponent.commonAnalytics.get()
    activity.imageLoader = appComponent.imageLoader.get()
    activity.dataStorage = appComponent.dataStorage()
    // Receives the same MainScopeHolder instance that the mainScopeHolder getter returns.
    activity.doktorActionResolver = scopeHolderProvider.get()
    appComponent.dataStorage()
  }

  /**
   * Sets only the common base fields. Kotlin picks the overload from the static type at compile
   * time, so a DoktorMainActivity typed as BaseActivity gets this shorter injection.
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
   * Each read builds a new binding map and a new ViewModelBuilder.
   */
  override val viewModelFactories: ViewModelFactories
    get() {
      return ViewModelFactories(
          bindingMap,
          AppComponent.ViewModelBuilder(appComponent, mainModule)
      )
    }

  /**
   * Each read creates a builder from the app component, the parent component and this injector.
   */
  override val listenerRemover: AppComponent.FragmentBuilder
    get() {
      return AppComponent.FragmentBuilder(appComponent, mainModule, activityComponent)
    }

  /**
   * Each read gives a new ViewModelBuilder of the same kind that viewModelFactories uses.
   */
  override val crashMarkerFile: AppComponent.ViewModelBuilder
    get() {
      return AppComponent.ViewModelBuilder(appComponent, mainModule)
    }

  /**
   * Rebuilt on every read. It holds 100 keys, matching the expected size, which is only a sizing
   * hint. build() throws on a duplicate key, so any added key must be unique.
   */
  override val bindingMap: BindingMap<Boolean>
    get() {
      // Keys are fully qualified class names: most are under unnamed and one is under
      // se.elnefen.main.
      return BindingMap(
          ImmutableMap.builderWithExpectedSize<String, Boolean>(100)
              .put("unnamed.AddChildrenViewModel", true)
              .put("unnamed.AddChildrenViewModel2", true)
              .put("unnamed.AddVaccinationViewModel", true)
              .put("unnamed.AddressDialogViewModel", true)
              .put("unnamed.SettingsViewModel", true)
              .put("unnamed.AutomatedListingViewModel", true)
              .put("unnamed.BankIdSigningViewModel", true)
              .put("unnamed.LoginHelperViewModel", true)
              .put("unnamed.BookingListViewModel", true)
              .put("unnamed.BusinessHoursBannerViewModel", true)
              .put("unnamed.CallTopBarViewModel", true)
              .put("unnamed.CallVideoWidgetViewModel", true)
              .put("unnamed.CategoryListViewModel", true)
              .put("unnamed.ClinicDetailViewModel", true)
              .put("unnamed.ClinicListingFormViewModel", true)
              .put("unnamed.AppCryptoHolder", true)
              .put("unnamed.ClinicViewModel", true)
              .put("unnamed.ClosingSoonBannerViewModel", true)
              .put("unnamed.CodeEntryViewModel", true)
              .put("unnamed.VaccinationsSummaryViewModel", true)
              .put("unnamed.BookingRequestViewModel", true)
              .put("unnamed.CustomerSupportViewModel", true)
              .put("unnamed.DebugLoginViewModel", true)
              .put("unnamed.OnboardingViewModel", true)
              .put("unnamed.AddProfileViewModel", true)
              .put("unnamed.TimerViewModel", true)
              .put("unnamed.CallNavigationHandler", true)
              .put("unnamed.DoktorEditUserViewModel", true)
              .put("se.elnefen.main.DoktorMainViewModel", true)
              .put("unnamed.DoktorOverviewViewModel", true)
              .put("unnamed.ProfileViewModel", true)
              .put("unnamed.SignupViewModel", true)
              .put("unnamed.SubcategoryViewModel", true)
              .put("unnamed.EditVaccinationViewModel", true)
              .put("unnamed.CodeVerificationViewModel", true)
              .put("unnamed.EmailValidationViewModel", true)
              .put("unnamed.EmailVerificationViewModel", true)
              .put("unnamed.BannerViewModel", true)
              .put("unnamed.ExerciseCategoriesViewModel", true)
              .put("unnamed.ExerciseCategoryViewModel", true)
              .put("unnamed.ExerciseVideoViewModel", true)
              .put("unnamed.FaqViewModel", true)
              .put("unnamed.FaqViewModel2", true)
              .put("unnamed.IkbtProgramViewModel", true)
              .put("unnamed.JournalNoteViewModel", true)
              .put("unnamed.LanguageSelectionViewModel", true)
              .put("unnamed.ListedProfilesViewModel", true)
              .put("unnamed.ListeningModeViewModel", true)
              .put("unnamed.ListingOverviewViewModel", true)
              .put("unnamed.ListingClinicInformationViewModel", true)
              .put("unnamed.ListingFormViewModel", true)
              .put("unnamed.ListingOfferViewModel", true)
              .put("unnamed.ListingTermsViewModel", true)
              .put("unnamed.LoginIssuesViewModel", true)
              .put("unnamed.MainViewModel", true)
              .put("unnamed.MaintenanceEarlyViewModel2", true)
              .put("unnamed.MaintenanceSoonViewModel", true)
              .put("unnamed.MyClinicV2ViewModel", true)
              .put("unnamed.PatientListingViewModel", true)
              .put("unnamed.MyClinicViewModel", true)
              .put("unnamed.AnalyticsViewModel", true)
              .put("unnamed.MyHealthViewModel", true)
              .put("unnamed.NotificationsDisabledBannerViewModel", true)
              .put("unnamed.LocalFlagsHolder", true)
              .put("unnamed.NotificationSettingsViewModel", true)
              .put("unnamed.OverviewAddChildrenDialogViewModel", true)
              .put("unnamed.OverviewViewModel", true)
              .put("unnamed.OverviewRegisteredChildViewModel", true)
              .put("unnamed.SearchViewModel", true)
              .put("unnamed.PatientNotListedViewModel", true)
              .put("unnamed.PatientSignedViewModel", true)
              .put("unnamed.PatientVaccinationsViewModel", true)
              .put("unnamed.PdfViewerViewModel", true)
              .put("unnamed.SaveStateViewModel", true)
              .put("unnamed.PremiumAssessmentViewModel", true)
              .put("unnamed.PremiumHealthProfileViewModel", true)
              .put("unnamed.PremiumHealthViewModel", true)
              .put("unnamed.ProfileClinicViewModel", true)
              .put("unnamed.ProfileSelectionViewModel", true)
              .put("unnamed.ProfileVaccinationsViewModel", true)
              .put("unnamed.LogoutViewModel", true)
              .put("unnamed.SelectProfileToListViewModel", true)
              .put("unnamed.SplashErrorViewModel", true)
              .put("unnamed.SplashMaintenanceViewModel", true)
              .put("unnamed.ListingViewModel", true)
              .put("unnamed.StartListingViewModel", true)
              .put("unnamed.SubcategoryOverviewViewModel", true)
              .put("unnamed.TakeCareDetailViewModel", true)
              .put("unnamed.TermsViewModel", true)
              .put("unnamed.TimelineScreenViewModel", true)
              .put("unnamed.TooYoungViewModel", true)
              .put("unnamed.UnlistedNoClinicViewModel", true)
              .put("unnamed.UrgentCareDetailViewModel", true)
              .put("unnamed.UrgentCareEditViewModel", true)
              .put("unnamed.UrgentCareViewModel", true)
              .put("unnamed.EmergencyViewModel", true)
              .put("unnamed.VaccineCategoriesViewModel", true)
              .put("unnamed.VaccinesViewModel", true)
              .put("unnamed.VaccinationsViewModel", true)
              .put("unnamed.DeclineOfferViewModel", true)
              .put("unnamed.ClinicSelectionViewModel", true)
              .build()
      )
    }

  /**
   * Creates a new handler on every call, but the navigator inside it is the shared memoized
   * AppNavigator2.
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

  /**
   * Exposes the same AppNavigator2 instance that inject assigns to appNavigator.
   */
  override val navigator: Navigator
    get() {
      return navigatorProvider.get()
    }

  /**
   * Delegates straight to the app component, so this class adds no caching of its own.
   */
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
         * Each branch builds a new object and casts it to T without a check, and the DoubleCheck
         * wrapper does the caching. An index outside 0 to 5 is accepted at construction and throws
         * AssertionError only on get().
         */
        override fun get(): T {
          when (index) {
            0 -> {
              // If the locales storage yields no fragment manager, this throws
              // NullPointerException, so AppNavigator2 never receives null.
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
              // Goes through the owner for index 2, which in turn gets index 0, so a first get()
              // here may build all three bindings.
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
              // The size 2 is only a hint. The set collects the output of the two specific
              // handlers and then the default handlers, drops repeated elements and keeps the
              // order of first insertion.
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
              return ClientActionContext(activity, navigator, handlers) as T
            }
            3 -> {
              // Scoped to the main dispatcher, and scopeHolderProvider keeps the single instance.
              return MainScopeHolder(SchedulerProvider.provideMainDispatcher()) as T
            }
            4 -> {
              return ScreenServices(owner.activity, component.commonAnalytics.get()) as T
            }
            5 -> {
              return WebViewConfigurator(component.webViewConfig.get()) as T
            }
            else -> throw AssertionError(index)
          }
        }
  }

  /**
   * VALUE is a compile-time constant 0 and is inlined wherever it is used.
   */
  object Defaults {
      const val VALUE: Int = 0
  }
}
