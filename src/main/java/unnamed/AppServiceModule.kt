/*
 * Builds the app's view models and a few holder objects on request. Each provider property is a
 * ProviderFactory carrying a fixed integer, and ProviderFactory.get() switches on that integer to
 * construct one class from dependencies taken from appComponent plus the module's own
 * SavedStateHandle. getBindings() then publishes those providers in an immutable map keyed by
 * fully qualified class name, and getScope() reports no scoped entries. Nothing is cached: every
 * get() call constructs a new object and, through the create helpers in the companion, new use
 * cases and mappers as well. The state shared by everything built here is appComponent, its
 * providers and the single savedStateHandle given to the constructor.
 */
package unnamed

import android.content.Context
import com.google.common.collect.ImmutableMap
import androidx.lifecycle.SavedStateHandle
import java.util.Optional
import javax.inject.Provider
import se.elnefen.main.DoktorMainViewModel

/**
 * Holds appComponent and savedStateHandle as properties so that each ProviderFactory, which keeps
 * a reference back to this module, can read both while building. The same savedStateHandle object
 * goes to every branch that takes one, so all view models built by one module instance share that
 * handle. The class must be fully constructed before any provider's get() runs, because get()
 * reads these properties through the module reference.
 */
internal class AppServiceModule(
    val appComponent: AppComponent,
    parent: ParentComponent,
    val savedStateHandle: SavedStateHandle,
) : AbstractDelegate() {
    /**
     * Base for the indices handed to ProviderFactory. With FIRST = 0, the 100 providers cover
     * indices 0 through 99, which matches the when branches and the size given in getBindings().
     */
    object ProviderIndex {
        /**
         * Every provider below adds a literal offset to this value, and get() matches those sums
         * against fixed labels. Moving the base therefore shifts every provider onto a different
         * branch. With FIRST = 1, for example, requestHandlerProvider would carry 1 and build an
         * AddChildrenViewModel2 instead of an AddChildrenViewModel, and clinicSelectionProvider
         * would carry 101 and throw.
         */
        const val FIRST = 0
    }

    /**
     * Creating these factories is cheap. Each one stores only appComponent, this module and its
     * index, and builds nothing until get() is called. Passing `this` during property
     * initialisation works because the factory merely keeps the reference and reads the module
     * later, once construction has finished.
     */
    val requestHandlerProvider: Provider<AddChildrenViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST)
    val responseHandlerProvider: Provider<AddChildrenViewModel2> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 1)
    val entityHandlerProvider: Provider<AddVaccinationViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 2)
    val sessionHandlerProvider: Provider<AddressDialogViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 3)
    /**
     * Index 4 builds a SettingsViewModel from savedStateHandle alone, so this provider never
     * touches appComponent.
     */
    val settingsHandlerProvider: Provider<SettingsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 4)
    val orderListingProvider: Provider<AutomatedListingViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 5)
    val billingManagerProvider: Provider<BankIdSigningViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 6)
    val billingWrapperProvider: Provider<LoginHelperViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 7)
    val walletProvider: Provider<BookingListViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 8)
    val messageSenderProvider: Provider<BusinessHoursBannerViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 9)
    val keyUpdaterProvider: Provider<CallTopBarViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 10)
    val tokenUpdaterProvider: Provider<CallVideoWidgetViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 11)
    val historyManagerProvider: Provider<CategoryListViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 12)
    val jobBoardProvider: Provider<ClinicDetailViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 13)
    val profileBuilderProvider: Provider<ClinicListingFormViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 14)
    /**
     * The declared type is AppCryptoHolder rather than a view model, yet it goes through the same
     * index switch and appears in getBindings() like the rest.
     */
    val groupCacheProvider: Provider<AppCryptoHolder> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 15)
    val journalCollectorProvider: Provider<ClinicViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 16)
    val identityDirectoryProvider: Provider<ClosingSoonBannerViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 17)
    val tagDirectoryProvider: Provider<CodeEntryViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 18)
    val versionMonitorProvider: Provider<VaccinationsSummaryViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 19)
    val bundleRegistryProvider: Provider<BookingRequestViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 20)
    val pushSubscriberProvider: Provider<CustomerSupportViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 21)
    val clipboardViewerProvider: Provider<DebugLoginViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 22)
    val overlayViewProvider: Provider<OnboardingViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 23)
    val routeResolverProvider: Provider<AddProfileViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 24)
    val layoutLoaderProvider: Provider<TimerViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 25)
    val policyProviderProvider: Provider<CallNavigationHandler> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 26)
    val optionsMenuProvider: Provider<DoktorEditUserViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 27)
    /**
     * This is the only provider whose product is imported from se.elnefen.main rather than
     * declared in this package. Its binding key in getBindings() uses that package name to match.
     */
    val splashScreenProvider: Provider<DoktorMainViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 28)
    /**
     * Index 29 shares its when branch with index 66, so this provider and geoLocatorProvider
     * construct their objects with the same arguments.
     */
    val goalTrackerProvider: Provider<DoktorOverviewViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 29)
    val alarmSchedulerProvider: Provider<ProfileViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 30)
    val inboxMonitorProvider: Provider<SignupViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 31)
    val exportWriterProvider: Provider<SubcategoryViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 32)
    val backupServiceProvider: Provider<EditVaccinationViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 33)
    val voiceCommanderProvider: Provider<CodeVerificationViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 34)
    val analyticsCollectorProvider: Provider<EmailValidationViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 35)
    val jsonCodecProvider: Provider<EmailVerificationViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 36)
    val userCacheProvider: Provider<BannerViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 37)
    val intentHandlerProvider: Provider<ExerciseCategoriesViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 38)
    val mediaIndexerProvider: Provider<ExerciseCategoryViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 39)
    val mapIndexerProvider: Provider<ExerciseVideoViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 40)
    val channelLoaderProvider: Provider<FaqViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 41)
    val syncLoggerProvider: Provider<FaqViewModel2> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 42)
    val crashCollectorProvider: Provider<IkbtProgramViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 43)
    val offlineHandlerProvider: Provider<JournalNoteViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 44)
    val languageSelectionProvider: Provider<LanguageSelectionViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 45)
    val preferenceReaderProvider: Provider<ListedProfilesViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 46)
    val keyRingProvider: Provider<ListeningModeViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 47)
    val contentSaverProvider: Provider<ListingOverviewViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 48)
    val zoneSelectorProvider: Provider<ListingClinicInformationViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 49)
    val mailSenderProvider: Provider<ListingFormViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 50)
    val trackingServiceProvider: Provider<ListingOfferViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 51)
    val heartbeatTimerProvider: Provider<ListingTermsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 52)
    val webViewControllerProvider: Provider<LoginIssuesViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 53)
    val uploadWorkerProvider: Provider<MainViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 54)
    val fxRateFetcherProvider: Provider<MaintenanceEarlyViewModel2> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 55)
    val keyExchangerProvider: Provider<MaintenanceSoonViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 56)
    val notifierHubProvider: Provider<MyClinicV2ViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 57)
    val navigatorHubProvider: Provider<PatientListingViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 58)
    val vaultSyncProvider: Provider<MyClinicViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 59)
    val timelineLoaderProvider: Provider<AnalyticsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 60)
    val updateCheckerProvider: Provider<MyHealthViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 61)
    val journalDispatcherProvider: Provider<NotificationsDisabledBannerViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 62)
    /**
     * Index 63 yields a LocalFlagsHolder, a second non-view-model entry besides AppCryptoHolder.
     */
    val jsonFormatterProvider: Provider<LocalFlagsHolder> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 63)
    val navFlaggerProvider: Provider<NotificationSettingsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 64)
    val photoGalleryProvider: Provider<OverviewAddChildrenDialogViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 65)
    /**
     * Index 66 has no branch of its own. It reaches the combined 29, 66 branch, so every get()
     * here constructs a fresh DoktorOverviewViewModel and hands it back through the unchecked cast
     * as T.
     */
    val geoLocatorProvider: Provider<OverviewViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 66)
    val installTrackerProvider: Provider<OverviewRegisteredChildViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 67)
    val noteGeneratorProvider: Provider<SearchViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 68)
    val graphRendererProvider: Provider<PatientNotListedViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 69)
    val zipKeeperProvider: Provider<PatientSignedViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 70)
    val yieldCollectorProvider: Provider<PatientVaccinationsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 71)
    val linkLoaderProvider: Provider<PdfViewerViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 72)
    val yearlyNotifierProvider: Provider<SaveStateViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 73)
    val bridgeRelayProvider: Provider<PremiumAssessmentViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 74)
    val draftRepositoryProvider: Provider<PremiumHealthProfileViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 75)
    val trackerRecorderProvider: Provider<PremiumHealthViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 76)
    val dataTransferProvider: Provider<ProfileClinicViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 77)
    val eventUploaderProvider: Provider<ProfileSelectionViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 78)
    val metricUpdaterProvider: Provider<ProfileVaccinationsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 79)
    val featureFlagsProvider: Provider<LogoutViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 80)
    val importControllerProvider: Provider<SelectProfileToListViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 81)
    val badgeQueueProvider: Provider<SplashErrorViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 82)
    val helpQueryProvider: Provider<SplashMaintenanceViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 83)
    val weatherReaderProvider: Provider<ListingViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 84)
    val yearReporterProvider: Provider<StartListingViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 85)
    val huntUpdaterProvider: Provider<SubcategoryOverviewViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 86)
    val exportQueueProvider: Provider<TakeCareDetailViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 87)
    val retryTimerProvider: Provider<TermsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 88)
    val journalSyncProvider: Provider<TimelineScreenViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 89)
    val newsFeedProvider: Provider<TooYoungViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 90)
    val quotaTrackerProvider: Provider<UnlistedNoClinicViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 91)
    val fileSaverProvider: Provider<UrgentCareDetailViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 92)
    val orderSaverProvider: Provider<UrgentCareEditViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 93)
    val searchIndexerProvider: Provider<UrgentCareViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 94)
    val emailBuilderProvider: Provider<EmergencyViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 95)
    val syncBuilderProvider: Provider<VaccineCategoriesViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 96)
    val zoneCacheProvider: Provider<VaccinesViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 97)
    /**
     * Indices 98, 99 and 100 are the last three handled by get(). Any provider added after them
     * needs a new property, a new when label and a new put in getBindings(), all using the same
     * index.
     */
    val vaccinationsProvider: Provider<VaccinationsViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 98)
    val declineOfferProvider: Provider<DeclineOfferViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 99)
    /**
     * FIRST + 100 is the highest index that get() handles. Anything above it reaches the else
     * branch and throws an AssertionError carrying the index.
     */
    val clinicSelectionProvider: Provider<ClinicSelectionViewModel> = ProviderFactory(appComponent, this, ProviderIndex.FIRST + 100)

    /**
     * A single generic provider class stands in for one factory class per product. The integer
     * picks what to build, and T only fixes the static type seen by callers. The instance holds no
     * other state, so get() may be called repeatedly, and each call returns a separate object.
     */
    class ProviderFactory<T>(
        val appComponent: AppComponent,
        val module: AppServiceModule,
        val index: Int,
    ) : Provider<T> {

        // Result: one new instance for this index, built by the matching when branch. Each
        // argument is either taken from a provider of appComponent, created by a helper, or
        // constructed inline. The else branch throws AssertionError(index) for any index without a
        // label.
        override fun get(): T {
            // The nested with blocks let member names resolve without qualification: members of
            // appComponent (the inner receiver, which wins on a name clash) and then members of
            // the module, such as savedStateHandle. Companion helpers like createMetadataHandler
            // still receive the module explicitly as their argument.
            with(module) {
                with(appComponent) {
                    // The when expression has no single static type matching T, so its value is
                    // cast to T. Because T is erased at run time, get() itself performs no type
                    // check. A mismatch between an index and a provider's declared type shows up
                    // only where a caller uses the result as that declared class.
                    @Suppress("UNCHECKED_CAST")
                    return when (index) {
                        // createNetworkClient(module) builds a fresh AddProfileUseCase on every
                        // call, so each AddChildrenViewModel receives its own use case alongside
                        // the shared stores taken from appComponent.
                        0 -> AddChildrenViewModel(
                            createNetworkClient(module),
                            sessionStoreProvider.get(),
                            settingsStoreProvider.get(),
                            toggleProvider.get(),
                            sslProvider.get(),
                            createB30(),
                            savedStateHandle,
                        )
                        // Index 1 uses only two appComponent providers and no SavedStateHandle.
                        1 -> AddChildrenViewModel2(
                            trackingProvider.get(),
                            pushFactory.get(),
                        )
                        // ErrorMapper2() is constructed inline here and in many later branches, so
                        // each view model gets its own mapper instance rather than a shared one.
                        2 -> AddVaccinationViewModel(
                            feedbackProvider.get(),
                            ErrorMapper2(),
                            settingsStoreProvider.get(),
                            savedStateHandle,
                        )
                        3 -> AddressDialogViewModel(
                            carealotProvider.get(),
                            consentStore.get(),
                            savedStateHandle,
                        )
                        // The only dependency is the module's SavedStateHandle.
                        4 -> SettingsViewModel(
                            savedStateHandle,
                        )
                        // createB30() is called once per branch that uses it, here and at indices
                        // 0, 14, 50, 65, 67 and 81.
                        5 -> AutomatedListingViewModel(
                            eventProvider.get(),
                            dataSetProvider.get(),
                            createB30(),
                            interceptorProvider.get(),
                        )
                        // Built from reportProvider alone.
                        6 -> BankIdSigningViewModel(
                            reportProvider.get(),
                        )
                        // createDataSource builds a complete LoginHelper, including its own
                        // CommonAnalyticsManager, each time this branch runs.
                        7 -> LoginHelperViewModel(
                            createDataSource(module),
                        )
                        // Takes carealotProvider and notificationHandlerProvider, no saved state.
                        8 -> BookingListViewModel(
                            carealotProvider.get(),
                            notificationHandlerProvider.get(),
                        )
                        // Index 9 takes the same three dependencies, in the same order, as
                        // ClosingSoonBannerViewModel at index 17.
                        9 -> BusinessHoursBannerViewModel(
                            carealotProvider.get(),
                            settingsStoreProvider.get(),
                            dialogProvider.get(),
                        )
                        // A new CallTimer is constructed for each CallTopBarViewModel, so the
                        // timer is never shared between two instances.
                        10 -> CallTopBarViewModel(
                            carealotProvider.get(),
                            CallTimer(),
                        )
                        // Built from carealotProvider alone.
                        11 -> CallVideoWidgetViewModel(
                            carealotProvider.get(),
                        )
                        // This branch constructs a whole chain. createSyncManager makes a
                        // DoktorItemsProvider with its own PromotedCategoriesSectionUseCase and
                        // two CategoriesRepository objects. createMetadataHandler makes a
                        // CreateConversationUseCase. Router receives a fresh CategoryLocaleFilter
                        // and makes two separate jsonProvider.get() calls.
                        12 -> CategoryListViewModel(
                            createSyncManager(module),
                            carealotProvider.get(),
                            createMetadataHandler(module),
                            SearchResultBuilder,
                            Router(CategoryLocaleFilter(jsonProvider.get()), jsonProvider.get()),
                            syncProvider.get(),
                            settingsStoreProvider.get(),
                        )
                        // createKb() and appInfo are resolved against appComponent through the
                        // inner with receiver.
                        13 -> ClinicDetailViewModel(
                            createKb(),
                            settingsStoreProvider.get(),
                            appInfo,
                        )
                        // createRepository(module) supplies a new SignListingUseCase. The same
                        // helper is also used at indices 49, 81 and 85.
                        14 -> ClinicListingFormViewModel(
                            createPdfWorkerFactory(),
                            sessionStoreProvider.get(),
                            createRepository(module),
                            ErrorMapper(),
                            messageProvider.get(),
                            createB30(),
                            savedStateHandle,
                        )
                        // A fresh CryptoContextProvider is constructed for every AppCryptoHolder,
                        // so no crypto context object is shared across instances built here.
                        15 -> AppCryptoHolder(
                            appInfo,
                            createBankIdClient(),
                            CryptoContextProvider(),
                        )
                        // createTimeFormatter() and createMetadataHandler(module) each produce new
                        // objects for this ClinicViewModel. Index 49 also calls
                        // createTimeFormatter().
                        16 -> ClinicViewModel(
                            httpClientProvider.get(),
                            sessionStoreProvider.get(),
                            ErrorMapper2(),
                            createTimeFormatter(),
                            clinicDataProvider.get(),
                            createMetadataHandler(module),
                        )
                        // Uses the same argument list as index 9.
                        17 -> ClosingSoonBannerViewModel(
                            carealotProvider.get(),
                            settingsStoreProvider.get(),
                            dialogProvider.get(),
                        )
                        // Built from statusProvider and doorProvider.
                        18 -> CodeEntryViewModel(
                            statusProvider.get(),
                            doorProvider.get(),
                        )
                        // Indices 19, 20, 34 and 35 follow one pattern: a source provider followed
                        // by a store provider, each taken straight from appComponent.
                        19 -> VaccinationsSummaryViewModel(
                            vaccinationsSourceProvider.get(),
                            vaccinationsStoreProvider.get(),
                        )
                        20 -> BookingRequestViewModel(
                            bookingRequestSourceProvider.get(),
                            bookingRequestStoreProvider.get(),
                        )
                        21 -> CustomerSupportViewModel(
                            settingsStoreProvider.get(),
                            supportContactProvider.get(),
                        )
                        // The only dependency is the module's SavedStateHandle.
                        22 -> DebugLoginViewModel(
                            savedStateHandle,
                        )
                        // Only appInfo is passed in, with no saved state and no stores.
                        23 -> OnboardingViewModel(
                            appInfo,
                        )
                        // Uses the same createNetworkClient helper as index 0, but the remaining
                        // arguments come in a different order, so any edit to this list must
                        // follow this constructor's own signature.
                        24 -> AddProfileViewModel(
                            createNetworkClient(module),
                            settingsStoreProvider.get(),
                            toggleProvider.get(),
                            sslProvider.get(),
                            sessionStoreProvider.get(),
                            savedStateHandle,
                        )
                        // A new ElapsedTimer is constructed for each TimerViewModel.
                        25 -> TimerViewModel(
                            carealotProvider.get(),
                            ElapsedTimer(),
                            jsonProvider.get(),
                        )
                        // The product is typed CallNavigationHandler, and the key registered for
                        // it is that class name.
                        26 -> CallNavigationHandler(
                            carealotProvider.get(),
                            jsonProvider.get(),
                        )
                        // Built from printProvider alone.
                        27 -> DoktorEditUserViewModel(
                            printProvider.get(),
                        )
                        // Builds the class imported from se.elnefen.main. All three arguments come
                        // from appComponent providers.
                        28 -> DoktorMainViewModel(
                            carealotProvider.get(),
                            jsonProvider.get(),
                            sessionStoreProvider.get(),
                        )
                        // createSyncManager(module) calls createSyncQueue() internally, and
                        // createSyncQueue() is also passed directly. So this view model ends up
                        // with two separate PromotedCategoriesSectionUseCase objects.
                        // 66 is the same view model under its alias OverviewViewModel.
                        29, 66 -> DoktorOverviewViewModel(
                            settingsStoreProvider.get(),
                            carealotProvider.get(),
                            createMetadataHandler(module),
                            createSyncManager(module),
                            createSyncQueue(),
                            sessionStoreProvider.get(),
                            SoftWallUseCase(
                                sessionStoreProvider.get(),
                                jsonProvider.get(),
                                ErrorMapper(),
                            ),
                            jsonProvider.get(),
                            paymentProvider.get(),
                            savedStateHandle,
                        )
                        // Index 30 passes createB30Provider() where several other branches pass
                        // createB30(). The two helpers are separate members of appComponent.
                        30 -> ProfileViewModel(
                            settingsStoreProvider.get(),
                            userProfileProvider.get(),
                            cookieHelperProvider.get(),
                            carealotProvider.get(),
                            createB30Provider(),
                        )
                        // createSessionHolder() builds a new CommonAnalyticsManager for this view
                        // model. createGf() is called once per branch, here and at indices 42, 44
                        // and 68.
                        31 -> SignupViewModel(
                            ErrorMapper2(),
                            createSessionHolder(),
                            settingsStoreProvider.get(),
                            createGf(),
                            savedStateHandle,
                        )
                        // SubcategoryViewModel takes savedStateHandle in third position, not last.
                        // Its category filter comes from createCategoryFilterPlugin, which builds
                        // a fresh CareCategoryState.
                        32 -> SubcategoryViewModel(
                            settingsStoreProvider.get(),
                            carealotProvider.get(),
                            savedStateHandle,
                            createMetadataHandler(module),
                            createCategoryFilterPlugin(module),
                            SearchResultBuilder,
                            syncProvider.get(),
                            Router(CategoryLocaleFilter(jsonProvider.get()), jsonProvider.get()),
                        )
                        // Takes the same first three dependencies as AddVaccinationViewModel at
                        // index 2, but without the settings store.
                        33 -> EditVaccinationViewModel(
                            feedbackProvider.get(),
                            ErrorMapper2(),
                            savedStateHandle,
                        )
                        // Built from a source provider followed by a store provider.
                        34 -> CodeVerificationViewModel(
                            codeVerificationSourceProvider.get(),
                            codeVerificationStoreProvider.get(),
                        )
                        // Built from a source provider followed by a store provider.
                        35 -> EmailValidationViewModel(
                            emailValidationSourceProvider.get(),
                            emailValidationStoreProvider.get(),
                        )
                        // An AccountHolder is built inline around accountSourceProvider.get(), so
                        // each EmailVerificationViewModel wraps its own holder.
                        36 -> EmailVerificationViewModel(
                            ErrorMapper(),
                            createFileHelper(),
                            carealotProvider.get(),
                            AccountHolder(accountSourceProvider.get()),
                            cookieHelperProvider.get(),
                            dialogProvider.get(),
                            settingsStoreProvider.get(),
                        )
                        // createFileHelper() is called once per branch, here and at indices 36, 54
                        // and 68.
                        37 -> BannerViewModel(
                            createClientCommonConfig(),
                            settingsStoreProvider.get(),
                            createFileHelper(),
                            dialogProvider.get(),
                        )
                        // Indices 38, 39 and 40 all start with uploadHelperProvider and a new
                        // ErrorMapper2. Only 39 and 40 add mediaProvider and saved state.
                        38 -> ExerciseCategoriesViewModel(
                            uploadHelperProvider.get(),
                            ErrorMapper2(),
                        )
                        39 -> ExerciseCategoryViewModel(
                            uploadHelperProvider.get(),
                            ErrorMapper2(),
                            mediaProvider.get(),
                            savedStateHandle,
                        )
                        40 -> ExerciseVideoViewModel(
                            uploadHelperProvider.get(),
                            ErrorMapper2(),
                            mediaProvider.get(),
                            savedStateHandle,
                        )
                        // The only dependency is the module's SavedStateHandle.
                        41 -> FaqViewModel(
                            savedStateHandle,
                        )
                        // The `as Context` cast is checked at run time. If contextProvider.context
                        // is not a Context, this branch throws ClassCastException before
                        // FaqViewModel2 is created.
                        42 -> FaqViewModel2(
                            contextProvider.context as Context,
                            createGf(),
                            settingsStoreProvider.get(),
                            jsonProvider.get(),
                            ErrorMapper(),
                            supportContactProvider.get(),
                        )
                        // IkbtProgramViewModel has a no-argument constructor and reads nothing
                        // from appComponent.
                        43 -> IkbtProgramViewModel()
                        // Takes cookieHelperProvider, carealotProvider, a result of createGf() and
                        // saved state.
                        44 -> JournalNoteViewModel(
                            cookieHelperProvider.get(),
                            carealotProvider.get(),
                            createGf(),
                            savedStateHandle,
                        )
                        // Built from the settings store and the module's SavedStateHandle.
                        45 -> LanguageSelectionViewModel(
                            settingsStoreProvider.get(),
                            savedStateHandle,
                        )
                        // AccountItemsMapper is built inline around jsonProvider.get().
                        46 -> ListedProfilesViewModel(
                            ErrorMapper2(),
                            carealotProvider.get(),
                            AccountItemsMapper(jsonProvider.get()),
                        )
                        // Built from reminderProvider and calendarProvider. calendarProvider is
                        // also used at index 85.
                        47 -> ListeningModeViewModel(
                            reminderProvider.get(),
                            calendarProvider.get(),
                        )
                        // Takes the settings store, carealotProvider and toggleProvider.
                        48 -> ListingOverviewViewModel(
                            settingsStoreProvider.get(),
                            carealotProvider.get(),
                            toggleProvider.get(),
                        )
                        // This argument list matches ClinicViewModel at index 16 for its first
                        // four entries, then diverges to settings store, SignListingUseCase and
                        // saved state.
                        49 -> ListingClinicInformationViewModel(
                            httpClientProvider.get(),
                            sessionStoreProvider.get(),
                            ErrorMapper2(),
                            createTimeFormatter(),
                            settingsStoreProvider.get(),
                            createRepository(module),
                            savedStateHandle,
                        )
                        // Takes createB30(), carealotProvider and interceptorProvider. The same
                        // pair of createB30() and interceptorProvider also appears at index 5.
                        50 -> ListingFormViewModel(
                            createB30(),
                            carealotProvider.get(),
                            interceptorProvider.get(),
                        )
                        // Takes appInfo, videoProvider and reviewProvider.
                        51 -> ListingOfferViewModel(
                            appInfo,
                            videoProvider.get(),
                            reviewProvider.get(),
                        )
                        // ClinicHolder is built inline around httpClientProvider.get().
                        52 -> ListingTermsViewModel(
                            ClinicHolder(httpClientProvider.get()),
                            appInfo,
                        )
                        // getLanguage() is evaluated once, at construction time, and passed in as
                        // a value.
                        53 -> LoginIssuesViewModel(
                            carealotProvider.get(),
                            getLanguage(),
                        )
                        // MainViewModel gets two configuration objects by different routes.
                        // ConsentSynchronizer receives ClientCommonConfig() constructed directly,
                        // while the view model itself receives createClientCommonConfig().
                        // Optional.of throws NullPointerException if exchangeProvider.get()
                        // returns null, which would abort this build.
                        54 -> MainViewModel(
                            createFileHelper(),
                            LoginContext(rewardProvider.get()),
                            settingsStoreProvider.get(),
                            carealotProvider.get(),
                            sessionProvider.get(),
                            sessionStateProvider.get(),
                            appInfo,
                            accountProvider.get(),
                            ConsentSynchronizer(
                                PreferencesRepository(pdfApiProvider.get()),
                                createSessionHolder(),
                                Optional.of(exchangeProvider.get()),
                                ClientCommonConfig(),
                            ),
                            createClientCommonConfig(),
                            SessionExpiryHelper(),
                        )
                        // Indices 55 and 56 take identical arguments: carealotProvider and
                        // dialogProvider.
                        55 -> MaintenanceEarlyViewModel2(
                            carealotProvider.get(),
                            dialogProvider.get(),
                        )
                        56 -> MaintenanceSoonViewModel(
                            carealotProvider.get(),
                            dialogProvider.get(),
                        )
                        // Built from the session store alone.
                        57 -> MyClinicV2ViewModel(
                            sessionStoreProvider.get(),
                        )
                        // Takes mapProvider, splitProvider and the session store.
                        58 -> PatientListingViewModel(
                            mapProvider.get(),
                            splitProvider.get(),
                            sessionStoreProvider.get(),
                        )
                        // Takes five dependencies and no saved state.
                        59 -> MyClinicViewModel(
                            carealotProvider.get(),
                            cookieHelperProvider.get(),
                            ErrorMapper2(),
                            sessionStoreProvider.get(),
                            settingsStoreProvider.get(),
                        )
                        // MyHealthTracker is built inline around the settings store, so each
                        // AnalyticsViewModel owns its tracker.
                        60 -> AnalyticsViewModel(
                            MyHealthTracker(settingsStoreProvider.get()),
                        )
                        // Built from the settings store alone.
                        61 -> MyHealthViewModel(
                            settingsStoreProvider.get(),
                        )
                        // Takes the settings store and dialogProvider.
                        62 -> NotificationsDisabledBannerViewModel(
                            settingsStoreProvider.get(),
                            dialogProvider.get(),
                        )
                        // Wraps flagsSourceProvider.get(). A new LocalFlagsHolder is built on
                        // every get().
                        63 -> LocalFlagsHolder(
                            flagsSourceProvider.get(),
                        )
                        // Built from regionProvider alone.
                        64 -> NotificationSettingsViewModel(
                            regionProvider.get(),
                        )
                        // Takes the session store, a result of createB30() and carealotProvider.
                        65 -> OverviewAddChildrenDialogViewModel(
                            sessionStoreProvider.get(),
                            createB30(),
                            carealotProvider.get(),
                        )
                        // Built from a single createB30() result.
                        67 -> OverviewRegisteredChildViewModel(
                            createB30(),
                        )
                        // Takes createFileHelper(), carealotProvider and createGf().
                        68 -> SearchViewModel(
                            createFileHelper(),
                            carealotProvider.get(),
                            createGf(),
                        )
                        // Indices 69 and 70 both take the session store, and only 70 adds saved
                        // state.
                        69 -> PatientNotListedViewModel(
                            sessionStoreProvider.get(),
                        )
                        70 -> PatientSignedViewModel(
                            sessionStoreProvider.get(),
                            savedStateHandle,
                        )
                        // Takes the same first three dependencies as index 2, followed by
                        // carealotProvider and the module's SavedStateHandle.
                        71 -> PatientVaccinationsViewModel(
                            feedbackProvider.get(),
                            ErrorMapper2(),
                            settingsStoreProvider.get(),
                            carealotProvider.get(),
                            savedStateHandle,
                        )
                        // savedStateHandle comes first here. createPdfWorkerFactory() is also
                        // called at index 14.
                        72 -> PdfViewerViewModel(
                            savedStateHandle,
                            createPdfWorkerFactory(),
                            ErrorMapper(),
                        )
                        // Built from hubProvider and hintProvider.
                        73 -> SaveStateViewModel(
                            hubProvider.get(),
                            hintProvider.get(),
                        )
                        // PremiumAssessmentViewModel has a no-argument constructor.
                        74 -> PremiumAssessmentViewModel()
                        // notifierProvider is used here and also inside createSyncManager.
                        75 -> PremiumHealthProfileViewModel(
                            notifierProvider.get(),
                            ErrorMapper2(),
                            carealotProvider.get(),
                            jsonProvider.get(),
                            createMetadataHandler(module),
                        )
                        // Like index 30, this branch passes createB30Provider() rather than
                        // createB30().
                        76 -> PremiumHealthViewModel(
                            carealotProvider.get(),
                            jsonProvider.get(),
                            createMetadataHandler(module),
                            createB30Provider(),
                            settingsStoreProvider.get(),
                        )
                        // Takes the session store, a new ErrorMapper2 and saved state.
                        77 -> ProfileClinicViewModel(
                            sessionStoreProvider.get(),
                            ErrorMapper2(),
                            savedStateHandle,
                        )
                        // ProfileSelectionUseCase is built inline from the HTTP client and the
                        // session store.
                        78 -> ProfileSelectionViewModel(
                            ProfileSelectionUseCase(httpClientProvider.get(), sessionStoreProvider.get()),
                        )
                        // Built from carealotProvider and cookieHelperProvider.
                        79 -> ProfileVaccinationsViewModel(
                            carealotProvider.get(),
                            cookieHelperProvider.get(),
                        )
                        // Takes orderProvider, userProfileProvider and the settings store.
                        80 -> LogoutViewModel(
                            orderProvider.get(),
                            userProfileProvider.get(),
                            settingsStoreProvider.get(),
                        )

                        // This branch takes eight arguments, among them a SignListingUseCase from
                        // createRepository and logProvider.get().
                        81 -> SelectProfileToListViewModel(
                            carealotProvider.get(),
                            sessionStoreProvider.get(),
                            jsonProvider.get(),
                            ErrorMapper(),
                            createRepository(module),
                            logProvider.get(),
                            createB30(),
                            savedStateHandle,
                        )

                        // Takes carealotProvider and saved state.
                        82 -> SplashErrorViewModel(
                            carealotProvider.get(),
                            savedStateHandle,
                        )

                        // The only dependency is the module's SavedStateHandle.
                        83 -> SplashMaintenanceViewModel(
                            savedStateHandle,
                        )

                        // Built from bannerProvider alone.
                        84 -> ListingViewModel(
                            bannerProvider.get(),
                        )

                        // This is the longest argument list in the switch. It combines a fresh
                        // SignListingUseCase, a fresh ListingUseCase and a fresh
                        // CreateConversationUseCase with several appComponent providers.
                        85 -> StartListingViewModel(
                            sessionStoreProvider.get(),
                            settingsStoreProvider.get(),
                            ErrorMapper(),
                            createRepository(module),
                            ListingUseCase(),
                            interceptorProvider.get(),
                            calendarProvider.get(),
                            reviewProvider.get(),
                            createMetadataHandler(module),
                            savedStateHandle,
                        )

                        // Takes the same first five arguments, in the same order, as
                        // SubcategoryViewModel at index 32, without that branch's search, sync and
                        // Router arguments.
                        86 -> SubcategoryOverviewViewModel(
                            settingsStoreProvider.get(),
                            carealotProvider.get(),
                            savedStateHandle,
                            createMetadataHandler(module),
                            createCategoryFilterPlugin(module),
                        )

                        // Takes notificationHandlerProvider, the HTTP client, jsonProvider, a new
                        // ErrorMapper2 and saved state.
                        87 -> TakeCareDetailViewModel(
                            notificationHandlerProvider.get(),
                            httpClientProvider.get(),
                            jsonProvider.get(),
                            ErrorMapper2(),
                            savedStateHandle,
                        )

                        // The only dependency is the module's SavedStateHandle.
                        88 -> TermsViewModel(
                            savedStateHandle,
                        )

                        // tokenizerProvider.get() appears only in this branch.
                        89 -> TimelineScreenViewModel(
                            cookieHelperProvider.get(),
                            createClientCommonConfig(),
                            carealotProvider.get(),
                            accountProvider.get(),
                            tokenizerProvider.get(),
                            savedStateHandle,
                        )

                        // The only dependency is the module's SavedStateHandle.
                        90 -> TooYoungViewModel(
                            savedStateHandle,
                        )

                        // Takes the HTTP client and the settings store.
                        91 -> UnlistedNoClinicViewModel(
                            httpClientProvider.get(),
                            settingsStoreProvider.get(),
                        )

                        // UrgentCareDetailViewModel takes eight arguments, including a fresh
                        // CreateConversationUseCase.
                        92 -> UrgentCareDetailViewModel(
                            notificationHandlerProvider.get(),
                            httpClientProvider.get(),
                            ErrorMapper2(),
                            jsonProvider.get(),
                            settingsStoreProvider.get(),
                            createMetadataHandler(module),
                            carealotProvider.get(),
                            savedStateHandle,
                        )

                        // Takes carealotProvider, the HTTP client, a new ErrorMapper2 and saved
                        // state.
                        93 -> UrgentCareEditViewModel(
                            carealotProvider.get(),
                            httpClientProvider.get(),
                            ErrorMapper2(),
                            savedStateHandle,
                        )

                        // Indices 92 and 94 share notificationHandlerProvider, ErrorMapper2,
                        // jsonProvider and the settings store, though the arguments come in a
                        // different order.
                        94 -> UrgentCareViewModel(
                            notificationHandlerProvider.get(),
                            sessionStoreProvider.get(),
                            ErrorMapper2(),
                            jsonProvider.get(),
                            settingsStoreProvider.get(),
                            savedStateHandle,
                        )

                        // Takes carealotProvider and a new ErrorMapper2.
                        95 -> EmergencyViewModel(
                            carealotProvider.get(),
                            ErrorMapper2(),
                        )

                        // Indices 96 and 97 both start with feedbackProvider and end with
                        // carealotProvider and saved state.
                        96 -> VaccineCategoriesViewModel(
                            feedbackProvider.get(),
                            ErrorMapper2(),
                            carealotProvider.get(),
                            savedStateHandle,
                        )

                        // Takes feedbackProvider, the settings store, carealotProvider and saved
                        // state.
                        97 -> VaccinesViewModel(
                            feedbackProvider.get(),
                            settingsStoreProvider.get(),
                            carealotProvider.get(),
                            savedStateHandle,
                        )

                        // Built from carealotProvider alone.
                        98 -> VaccinationsViewModel(
                            carealotProvider.get(),
                        )

                        // 99 is the last valid index. Any other value falls through to the
                        // AssertionError below, which carries the offending index.
                        99 -> DeclineOfferViewModel(
                            httpClientProvider.get(),
                            settingsStoreProvider.get(),
                        )

                        // httpClientProvider.get() is called twice: once for the client argument
                        // and once to read patientApi. Whether both calls return the same object
                        // depends on that provider.
                        100 -> ClinicSelectionViewModel(
                            ClinicSelectionLogic(httpClientProvider.get(), httpClientProvider.get().patientApi),
                        )

                        else -> throw AssertionError(index)
                    } as T
                }
            }
        }
    }

    /**
     * An empty immutable map, meaning this module registers no scoped instances. Every object it
     * builds comes from an unscoped provider.
     */
    override fun getScope(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * Pairs each provider with the name of the class it builds; Hilt's factory looks a view model
     * up by its class's name, so each key is that name exactly. The
     * capacity 100 equals the number of put calls below, so adding or removing a provider means
     * updating both literals, the property list and the when branches together. Each key appears
     * once here and must stay distinct.
     */
    override fun getBindings(): BindingMap<Provider<*>> {
        // The builder checks the capacity literal; a negative size is rejected before any put.
        val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(100)
        // Each key is a fully qualified class name paired with the property that builds that
        // class. The pairing is kept by hand, so a key and the index inside its provider must name
        // the same class.
        builder.put("unnamed.AddChildrenViewModel", requestHandlerProvider)
        builder.put("unnamed.AddChildrenViewModel2", responseHandlerProvider)
        builder.put("unnamed.AddVaccinationViewModel", entityHandlerProvider)
        builder.put("unnamed.AddressDialogViewModel", sessionHandlerProvider)
        builder.put("unnamed.SettingsViewModel", settingsHandlerProvider)
        builder.put("unnamed.AutomatedListingViewModel", orderListingProvider)
        builder.put("unnamed.BankIdSigningViewModel", billingManagerProvider)
        builder.put("unnamed.LoginHelperViewModel", billingWrapperProvider)
        builder.put("unnamed.BookingListViewModel", walletProvider)
        builder.put("unnamed.BusinessHoursBannerViewModel", messageSenderProvider)
        builder.put("unnamed.CallTopBarViewModel", keyUpdaterProvider)
        builder.put("unnamed.CallVideoWidgetViewModel", tokenUpdaterProvider)
        builder.put("unnamed.CategoryListViewModel", historyManagerProvider)
        builder.put("unnamed.ClinicDetailViewModel", jobBoardProvider)
        builder.put("unnamed.ClinicListingFormViewModel", profileBuilderProvider)
        builder.put("unnamed.AppCryptoHolder", groupCacheProvider)
        builder.put("unnamed.ClinicViewModel", journalCollectorProvider)
        builder.put("unnamed.ClosingSoonBannerViewModel", identityDirectoryProvider)
        builder.put("unnamed.CodeEntryViewModel", tagDirectoryProvider)
        builder.put("unnamed.VaccinationsSummaryViewModel", versionMonitorProvider)
        builder.put("unnamed.BookingRequestViewModel", bundleRegistryProvider)
        builder.put("unnamed.CustomerSupportViewModel", pushSubscriberProvider)
        builder.put("unnamed.DebugLoginViewModel", clipboardViewerProvider)
        builder.put("unnamed.OnboardingViewModel", overlayViewProvider)
        builder.put("unnamed.AddProfileViewModel", routeResolverProvider)
        builder.put("unnamed.TimerViewModel", layoutLoaderProvider)
        builder.put("unnamed.CallNavigationHandler", policyProviderProvider)
        builder.put("unnamed.DoktorEditUserViewModel", optionsMenuProvider)
        // This key uses the se.elnefen.main package to match the import at the top of the file,
        // unlike every other key, which uses unnamed.
        builder.put("se.elnefen.main.DoktorMainViewModel", splashScreenProvider)
        // The DoktorOverviewViewModel entry maps to goalTrackerProvider at index 29.
        builder.put("unnamed.DoktorOverviewViewModel", goalTrackerProvider)
        builder.put("unnamed.ProfileViewModel", alarmSchedulerProvider)
        builder.put("unnamed.SignupViewModel", inboxMonitorProvider)
        builder.put("unnamed.SubcategoryViewModel", exportWriterProvider)
        builder.put("unnamed.EditVaccinationViewModel", backupServiceProvider)
        builder.put("unnamed.CodeVerificationViewModel", voiceCommanderProvider)
        builder.put("unnamed.EmailValidationViewModel", analyticsCollectorProvider)
        builder.put("unnamed.EmailVerificationViewModel", jsonCodecProvider)
        builder.put("unnamed.BannerViewModel", userCacheProvider)
        builder.put("unnamed.ExerciseCategoriesViewModel", intentHandlerProvider)
        builder.put("unnamed.ExerciseCategoryViewModel", mediaIndexerProvider)
        builder.put("unnamed.ExerciseVideoViewModel", mapIndexerProvider)
        builder.put("unnamed.FaqViewModel", channelLoaderProvider)
        builder.put("unnamed.FaqViewModel2", syncLoggerProvider)
        builder.put("unnamed.IkbtProgramViewModel", crashCollectorProvider)
        builder.put("unnamed.JournalNoteViewModel", offlineHandlerProvider)
        builder.put("unnamed.LanguageSelectionViewModel", languageSelectionProvider)
        builder.put("unnamed.ListedProfilesViewModel", preferenceReaderProvider)
        builder.put("unnamed.ListeningModeViewModel", keyRingProvider)
        builder.put("unnamed.ListingOverviewViewModel", contentSaverProvider)
        builder.put("unnamed.ListingClinicInformationViewModel", zoneSelectorProvider)
        builder.put("unnamed.ListingFormViewModel", mailSenderProvider)
        builder.put("unnamed.ListingOfferViewModel", trackingServiceProvider)
        builder.put("unnamed.ListingTermsViewModel", heartbeatTimerProvider)
        builder.put("unnamed.LoginIssuesViewModel", webViewControllerProvider)
        builder.put("unnamed.MainViewModel", uploadWorkerProvider)
        builder.put("unnamed.MaintenanceEarlyViewModel2", fxRateFetcherProvider)
        builder.put("unnamed.MaintenanceSoonViewModel", keyExchangerProvider)
        builder.put("unnamed.MyClinicV2ViewModel", notifierHubProvider)
        builder.put("unnamed.PatientListingViewModel", navigatorHubProvider)
        builder.put("unnamed.MyClinicViewModel", vaultSyncProvider)
        builder.put("unnamed.AnalyticsViewModel", timelineLoaderProvider)
        builder.put("unnamed.MyHealthViewModel", updateCheckerProvider)
        builder.put("unnamed.NotificationsDisabledBannerViewModel", journalDispatcherProvider)
        builder.put("unnamed.LocalFlagsHolder", jsonFormatterProvider)
        builder.put("unnamed.NotificationSettingsViewModel", navFlaggerProvider)
        builder.put("unnamed.OverviewAddChildrenDialogViewModel", photoGalleryProvider)
        // The OverviewViewModel entry maps to geoLocatorProvider at index 66, which resolves to
        // the same when branch as the DoktorOverviewViewModel entry above.
        builder.put("unnamed.OverviewViewModel", geoLocatorProvider)
        builder.put("unnamed.OverviewRegisteredChildViewModel", installTrackerProvider)
        builder.put("unnamed.SearchViewModel", noteGeneratorProvider)
        builder.put("unnamed.PatientNotListedViewModel", graphRendererProvider)
        builder.put("unnamed.PatientSignedViewModel", zipKeeperProvider)
        builder.put("unnamed.PatientVaccinationsViewModel", yieldCollectorProvider)
        builder.put("unnamed.PdfViewerViewModel", linkLoaderProvider)
        builder.put("unnamed.SaveStateViewModel", yearlyNotifierProvider)
        builder.put("unnamed.PremiumAssessmentViewModel", bridgeRelayProvider)
        builder.put("unnamed.PremiumHealthProfileViewModel", draftRepositoryProvider)
        builder.put("unnamed.PremiumHealthViewModel", trackerRecorderProvider)
        builder.put("unnamed.ProfileClinicViewModel", dataTransferProvider)
        builder.put("unnamed.ProfileSelectionViewModel", eventUploaderProvider)
        builder.put("unnamed.ProfileVaccinationsViewModel", metricUpdaterProvider)
        builder.put("unnamed.LogoutViewModel", featureFlagsProvider)
        builder.put("unnamed.SelectProfileToListViewModel", importControllerProvider)
        builder.put("unnamed.SplashErrorViewModel", badgeQueueProvider)
        builder.put("unnamed.SplashMaintenanceViewModel", helpQueryProvider)
        builder.put("unnamed.ListingViewModel", weatherReaderProvider)
        builder.put("unnamed.StartListingViewModel", yearReporterProvider)
        builder.put("unnamed.SubcategoryOverviewViewModel", huntUpdaterProvider)
        builder.put("unnamed.TakeCareDetailViewModel", exportQueueProvider)
        builder.put("unnamed.TermsViewModel", retryTimerProvider)
        builder.put("unnamed.TimelineScreenViewModel", journalSyncProvider)
        builder.put("unnamed.TooYoungViewModel", newsFeedProvider)
        builder.put("unnamed.UnlistedNoClinicViewModel", quotaTrackerProvider)
        builder.put("unnamed.UrgentCareDetailViewModel", fileSaverProvider)
        builder.put("unnamed.UrgentCareEditViewModel", orderSaverProvider)
        builder.put("unnamed.UrgentCareViewModel", searchIndexerProvider)
        builder.put("unnamed.EmergencyViewModel", emailBuilderProvider)
        builder.put("unnamed.VaccineCategoriesViewModel", syncBuilderProvider)
        builder.put("unnamed.VaccinesViewModel", zoneCacheProvider)
        builder.put("unnamed.VaccinationsViewModel", vaccinationsProvider)
        builder.put("unnamed.DeclineOfferViewModel", declineOfferProvider)
        // The final put registers index 100. build() then produces the immutable map, and
        // ImmutableMap's builder throws on build if any key was added twice.
        builder.put("unnamed.ClinicSelectionViewModel", clinicSelectionProvider)
        return BindingMap(builder.build())
    }

    /**
     * Builds a new CommonAnalyticsManager on every call, from appComponent's splashScreenProvider
     * and createAnalyticsSet(). Callers are indices 31 and 54 and createDataSource, so no two of
     * them share an instance.
     */
    fun createSessionHolder(): CommonAnalyticsManager = CommonAnalyticsManager(
        appComponent.splashScreenProvider.get(),
        appComponent.createAnalyticsSet(),
    )

    /**
     * Builds a new PromotedCategoriesSectionUseCase per call. DoktorOverviewViewModel uses one directly and another
     * through createSyncManager.
     */
    fun createSyncQueue(): PromotedCategoriesSectionUseCase = PromotedCategoriesSectionUseCase(
        appComponent.httpClientProvider.get(),
        appComponent.sessionStoreProvider.get(),
        appComponent.channelProvider.get(),
    )

    /**
     * These helpers take the module as a parameter instead of reading `this`, which lets the when
     * branches call them with `module` from inside nested scopes. Each call constructs new
     * objects, and only the provider results they pull from appComponent may be shared.
     */
    companion object {
        // Used by eight branches: indices 12, 16, 29 (and 66), 32, 75, 76, 85 and 92. Optional.of
        // throws NullPointerException if localStorageProvider.get() yields null.
        fun createMetadataHandler(ts: AppServiceModule): CreateConversationUseCase = with(ts.appComponent) {
            CreateConversationUseCase(
                carealotProvider.get(),
                getLanguage(),
                accountProvider.get(),
                Optional.of(localStorageProvider.get()),
            )
        }

        // Builds two independent CategoriesRepository instances with identical arguments: one inside
        // OverviewDefaultItemsProvider and one passed directly. It also takes a fresh PromotedCategoriesSectionUseCase
        // from ts.createSyncQueue().
        fun createSyncManager(ts: AppServiceModule): DoktorItemsProvider = with(ts.appComponent) {
            // accountProvider.get(), carealotProvider.get() and jsonProvider.get() are each called
            // several times while building this one object. createClientCommonConfig() runs twice,
            // once for each CategoriesRepository.
            DoktorItemsProvider(
                carealotProvider.get(),
                sessionStoreProvider.get(),
                ts.createSyncQueue(),
                OverviewDefaultItemsProvider(
                    carealotProvider.get(),
                    CategoriesRepository(carealotProvider.get(), accountProvider.get(), createClientCommonConfig()),
                    accountProvider.get(),
                ),
                accountProvider.get(),
                gdprProvider.get(),
                notifierProvider.get(),
                jsonProvider.get(),
                CategoriesRepository(carealotProvider.get(), accountProvider.get(), createClientCommonConfig()),
                CategoryLocaleFilter(jsonProvider.get()),
                httpClientProvider.get(),
            )
        }

        // The result is used by SubcategoryViewModel (index 32) and SubcategoryOverviewViewModel
        // (index 86). Each call wraps a new CategoryLocaleFilter in Optional.of, which is never
        // empty here because the filter is constructed right there.
        fun createCategoryFilterPlugin(ts: AppServiceModule): CareCategoryState =
            with(ts.appComponent) {
                // CareCategoryState receives carealotProvider.get() and the wrapped filter in that
                // order.
                CareCategoryState(
                    carealotProvider.get(),
                    Optional.of(
                        CategoryLocaleFilter(
                            jsonProvider.get(),
                        ),
                    ),
                )
            }

        // Shared by AddChildrenViewModel (index 0) and AddProfileViewModel (index 24).
        // getScheduler() and createClientCommonConfig() are evaluated once per call.
        fun createNetworkClient(ts: AppServiceModule): AddProfileUseCase = with(ts.appComponent) {
            AddProfileUseCase(
                createClientCommonConfig(),
                carealotProvider.get(),
                accountProvider.get(),
                getScheduler(),
            )
        }

        // Builds a new SignListingUseCase for each of indices 14, 49, 81 and 85. It reads both
        // settingsProvider and settingsStoreProvider, which are separate appComponent providers.
        fun createRepository(ts: AppServiceModule): SignListingUseCase = with(ts.appComponent) {
            SignListingUseCase(
                sessionStoreProvider.get(),
                settingsProvider.get(),
                settingsStoreProvider.get(),
            )
        }

        // Only index 7 uses this helper. It builds a DataStore around fcmProvider.get(), a new
        // ErrorMapper and, through ts.createSessionHolder(), a new CommonAnalyticsManager for
        // every LoginHelper.
        fun createDataSource(ts: AppServiceModule): LoginHelper = with(ts.appComponent) {
            LoginHelper(
                DataStore(fcmProvider.get()),
                consentStore.get(),
                ErrorMapper(),
                settingsStoreProvider.get(),
                sessionProvider.get(),
                carealotProvider.get(),
                settingsProvider.get(),
                ts.createSessionHolder(),
            )
        }
    }
}
