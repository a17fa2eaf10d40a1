package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import kotlinx.serialization.modules.SerializersModuleKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import se.elnefen.DoktorApplication;
import se.elnefen.firebase.FirebaseMessageService;
import se.elnefen.features.pdf_viewer.file_provider.PdfFileProvider;
import se.elnefen.util.Region;

import timber.log.Timber;

/**
 * The application's composition root, written by hand where a generated component would stand:
 * BaseApplication builds it once from its modules. Each provider builds its class the first time
 * it is asked (the DoubleCheck ones keep that instance), and the nested builders make the
 * activity-retained, activity, fragment and view-model components that Hilt's managers ask the
 * application for.
 */
public final class AppComponent extends CompositeBaseComponent {

    /**
     * The backend the app's own services call; a setting points it at this machine.
     */
    public static final String API_BASE_URL = System.getProperty("doktor.api.url", "http://localhost:8080/");

    public final AppStorageModule storageModule;
    public final AppContextModule ctxModule;
    public final NetworkModule networkModule;
    public final HttpLoggingModule loggingModule;
    public final CacheModule cacheModule;
    public final EventModule eventModule;
    public final NotificationModule notificationModule;
    public final OkHttpModule okHttpModule;
    public final ResourceModule resourceModule;
    public final CoroutineBuilders coroutineBuilders;
    public final DefaultResponseModule defaultResponseModule;
    public final OkHttpModule schedulerModule;
    public final ChatHelpers2 jsonModule;
    public final ContextKeyModule contextKeyModule;
    public final HttpLoggingModule imageModule;
    public final AccountModule accountModule;
    public final OkHttpModule sessionModule;
    public final SupportModule supportModule;
    public final TrackingModule trackingModule;
    public final LogHelper logHelper;
    public final AppLocalesStorage appLocalesStorage;

    public AppComponent(AppStorageModule storageModule, AppContextModule ctxModule, NetworkModule networkModule,
            HttpLoggingModule loggingModule, CacheModule cacheModule, EventModule eventModule,
            NotificationModule notificationModule, OkHttpModule okHttpModule, ResourceModule resourceModule,
            CoroutineBuilders coroutineBuilders, DefaultResponseModule defaultResponseModule, OkHttpModule schedulerModule,
            ChatHelpers2 jsonModule, ContextKeyModule contextKeyModule, HttpLoggingModule imageModule,
            AccountModule accountModule, OkHttpModule sessionModule, SupportModule supportModule,
            TrackingModule trackingModule, LogHelper logHelper, AppLocalesStorage appLocalesStorage) {
        this.storageModule = storageModule;
        this.ctxModule = ctxModule;
        this.networkModule = networkModule;
        this.loggingModule = loggingModule;
        this.cacheModule = cacheModule;
        this.eventModule = eventModule;
        this.notificationModule = notificationModule;
        this.okHttpModule = okHttpModule;
        this.resourceModule = resourceModule;
        this.coroutineBuilders = coroutineBuilders;
        this.defaultResponseModule = defaultResponseModule;
        this.schedulerModule = schedulerModule;
        this.jsonModule = jsonModule;
        this.contextKeyModule = contextKeyModule;
        this.imageModule = imageModule;
        this.accountModule = accountModule;
        this.sessionModule = sessionModule;
        this.supportModule = supportModule;
        this.trackingModule = trackingModule;
        this.logHelper = logHelper;
        this.appLocalesStorage = appLocalesStorage;
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public final Context context() {
        return ctxModule.getApplication();
    }

    /**
     * The application context, as the FAQ and overview view models read it.
     */
    public final ContextHolder4 getContextProvider() {
        return new ContextHolder4(context());
    }

    /**
     * The main dispatcher, as every view model and handler of the graph gets it.
     */
    public final CoroutineDispatcher appInfo = Dispatchers.getMain();

    public final CoroutineDispatcher getScheduler() {
        return Dispatchers.getIO();
    }

    // ---- Network -------------------------------------------------------------------------------

    /** The API's @Contextual ZonedDateTime dates (appointments, bookings), Uris, LocalDates (vaccine doses) and LocalTimes (clinic hours) decode through their serializers. */
    public final Provider<Json> jsonProvider = single(() -> JsonKt.Json(Json.Default, json -> {
        json.setSerializersModule(SerializersModuleKt.plus(SerializersModuleKt.plus(SerializersModuleKt.plus(
                SerializersModuleBuildersKt.serializersModuleOf(JvmClassMappingKt.getKotlinClass(ZonedDateTime.class), ZonedDateTimeSerializer.INSTANCE),
                SerializersModuleBuildersKt.serializersModuleOf(JvmClassMappingKt.getKotlinClass(Uri.class), UriSerializer.INSTANCE)),
                SerializersModuleBuildersKt.serializersModuleOf(JvmClassMappingKt.getKotlinClass(java.time.LocalDate.class), LocalDateSerializer.INSTANCE)),
                SerializersModuleBuildersKt.serializersModuleOf(JvmClassMappingKt.getKotlinClass(java.time.LocalTime.class), LocalTimeSerializer.INSTANCE)));
        return Unit.INSTANCE;
    }));

    private final Provider<OkHttpClient> okHttpClientProvider = single(() -> new OkHttpClient.Builder().build());

    /**
     * The services' calls come back as Result2; the logger drops no URL's 403 responses.
     */
    private final Provider<Retrofit> retrofitProvider = single(() -> retrofit(CarealotImpl.Companion.getInstance().getConversationAccess().httpClient()));

    /** BankIdApi, called before sign-in, goes out on the bare client; the other services carry the signed-in user's token. */
    private final Provider<Retrofit> bareRetrofitProvider = single(() -> retrofit(okHttpClientProvider.get()));

    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .client(client)
            .addConverterFactory(KotlinSerializationConverterFactory.create(jsonProvider.get(), MediaType.get("application/json")))
            .addCallAdapterFactory(new ResultCallAdapterFactory(new ConfiguredHttpLogger(new ConfiguredHttpLogger.Config(""))))
            .build();
    }

    private <T> T api(Class<T> service) {
        return (service == BankIdApi.class ? bareRetrofitProvider : retrofitProvider).get().create(service);
    }

    // ---- Storage and settings ------------------------------------------------------------------

    /**
     * A new view of the app's shared preferences on each call.
     */
    public final DataStorage dataStorage() {
        return new DataStorage(context());
    }

    public final ChildRegistrationPreferences createB30() {
        return new ChildRegistrationPreferences(context());
    }

    public final ClientCommonConfig createClientCommonConfig() {
        return new ClientCommonConfig();
    }

    public final Provider<DebugOptionsStorage> settingsProvider = single(() -> new DebugOptionsStorage(context()));

    public final Provider<AnalyticsPermissions> tokenProvider = single(() -> new AnalyticsPermissions(context()));

    public final Provider<LastActiveTracker> sessionProvider = single(() -> new LastActiveTracker(dataStorage(), createClientCommonConfig()));

    public final Provider<LastActiveTracker> navigationStore = sessionProvider;

    public final Provider<UserProfileManager> accountProvider = single(() -> new UserProfileManager(dataStorage()));

    public final Provider<BannerQueue> dialogProvider = single(() -> new BannerQueue(context()));

    public final Provider<ExerciseVideoStorage> mediaProvider = single(() -> new ExerciseVideoStorage(context()));

    // ---- Analytics -----------------------------------------------------------------------------

    /**
     * The view model factory the login screens are given; they build their view models through the
     * Hilt default factory, and nothing reads this one.
     */
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider = single(ViewModelProvider.NewInstanceFactory::new);

    /**
     * Where the pharmacy screen's web view starts: the doktor.pharmacy.url setting, else this
     * machine's server.
     */
    public final Provider<PharmacyConfiguration> networkConfigProvider = single(() -> new PharmacyConfiguration(
            new PharmacyConfiguration.Urls(System.getProperty("doktor.pharmacy.url", API_BASE_URL))));

    /**
     * Every app event goes to each tracker of the analytics set.
     */
    public final Provider<EventDispatcher> settingsStoreProvider = single(() -> {
        ImmutableSet.Builder<AnalyticsListener> listeners = ImmutableSet.builder();
        for (Analytics tracker : this.createAnalyticsSet()) {
            listeners.add(new AnalyticsListener() {
                @Override
                public void onEvent(AnalyticsEvent event) {
                    tracker.trackEvent(event);
                }

                @Override
                public void onUserIdSet(String userId) {
                    tracker.setUserId(userId);
                }
            });
        }
        return new EventDispatcher(listeners.build());
    });

    public final Provider<EventDispatcher> commonAnalytics = settingsStoreProvider;

    public final Provider<AnalyticsTracker> interceptorProvider = single(() -> new AnalyticsTracker(settingsStoreProvider.get()));

    public final Provider<FacebookAnalyticsTracker> facebookAnalyticsProvider = single(() -> new FacebookAnalyticsTracker(context()));

    public final Provider<BrazeAnalyticsTracker> brazeAnalyticsProvider = single(() -> new BrazeAnalyticsTracker(context()));

    public final Provider<GdprReporter> gdprReporterProvider = single(() -> new GdprReporter(() -> api(GdprApi.class), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(getScheduler())));

    public final Provider<AppsFlyerTracker> appsFlyerAnalyticsProvider = single(() -> new AppsFlyerTracker(context(), gdprReporterProvider.get()));

    public final Provider<AnalyticsTracker4> amplitudeAnalyticsProvider = single(() -> new AnalyticsTracker4(context(), () -> this.userProfileProvider.get(), appInfo));

    public final Provider<AnalyticsTracker4> messageProvider = amplitudeAnalyticsProvider;

    public final Provider<AnalyticsTracker4> pushFactory = amplitudeAnalyticsProvider;

    public final Provider<AmplitudeAnalyticsTracker> routerProvider = single(() -> new AmplitudeAnalyticsTracker(amplitudeAnalyticsProvider.get()));

    /**
     * The four trackers that the application starts and that the chat SDK reports to.
     */
    public final Set<Analytics> createAnalyticsSet() {
        return ImmutableSet.<Analytics>of(facebookAnalyticsProvider.get(), brazeAnalyticsProvider.get(), appsFlyerAnalyticsProvider.get(), amplitudeAnalyticsProvider.get());
    }

    public final Provider<DataDogStarter> dataDogStarterProvider = single(() -> new DataDogStarter(context()));

    // ---- The chat SDK and the app's services ---------------------------------------------------

    public final Provider<CarealotImpl> carealotProvider = single(CarealotImpl.Companion::getInstance);

    public final Provider<CarealotImpl> carealot = carealotProvider;

    /**
     * The account-to-profiles mapper the profile, clinic, journal and timeline view models get.
     */
    public final Provider<ModelMappers> cookieHelperProvider = single(() -> new AccountItemsMapper(jsonProvider.get()));

    public final Provider<LogoutUseCase> userProfileProvider = single(() -> new LogoutUseCase(
            sessionProvider.get(),
            carealotProvider.get(),
            tokenProvider.get(),
            dataStorage(),
            WebStorage::getInstance,
            CookieManager::getInstance,
            accountProvider.get()));

    public final Provider<AppVersionProvider> applicationInfoProvider = single(() -> new AppVersionProvider(context()));

    public final Provider<PremiumHealthRepository> notifierProvider = single(() -> new PremiumHealthRepository(api(PremiumApi.class)));

    public final Provider<PremiumHealthRepository> appGuardClient = notifierProvider;

    public final Provider<AppointmentRepository> notificationHandlerProvider = single(() -> new AppointmentRepository(api(AppointmentApi.class)));

    public final Provider<NetworkVaccineRepository> feedbackProvider = single(() -> new NetworkVaccineRepository(api(VaccineApi.class)));

    public final Provider<ListingApi> dataSetProvider = single(() -> api(ListingApi.class));

    public final Provider<PatientCarealotAbstraction> patientRepositoryProvider = single(() -> new PatientCarealotAbstraction(carealotProvider.get(), this.toggleProvider.get(), createB30Provider()));

    /**
     * The chat SDK's own objects, from its container.
     */
    private <T> T sdk(Class<T> type) {
        return carealotProvider.get().getKoin().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    public final Provider<ProfileRepository> profileRepositoryProvider = single(() -> new ProfileRepository(
            sdk(AccountRepository.class),
            sdk(ProfileApi.class),
            carealotProvider.get()));

    public final Provider<CachedResponseListingRepository> sessionStoreProvider = single(() -> new CachedResponseListingRepository(
            dataSetProvider.get(),
            profileRepositoryProvider.get(),
            patientRepositoryProvider.get()));

    public final Provider<CachedResponseListingRepository> urgentCareClient = sessionStoreProvider;

    public final Provider<ClinicNetworkRepository> httpClientProvider = single(() -> new ClinicNetworkRepository(
            api(ClinicApi.class),
            api(PatientApi.class),
            dataSetProvider.get()));

    public final Provider<PatientSmsRepository> statusProvider = single(() -> new PatientSmsRepository(
            new SmsRetrieverManager(context(), appInfo),
            patientRepositoryProvider.get()));

    public final Provider<WebViewController> eventProvider = single(WebViewController::new);

    public final Provider<ExerciseVideoRepository> uploadHelperProvider = single(() -> new ExerciseVideoRepository(api(ExerciseApi.class)));

    public final Provider<CreateProfileJsonBuilder> toggleProvider = single(() -> new CreateProfileJsonBuilder(settingsProvider.get(), jsonProvider.get()));

    public final Provider<ErrorMapper3> sslProvider = single(() -> new ErrorMapper3(new ErrorMapper()));

    public final IntervalFormatter createTimeFormatter() {
        return new IntervalFormatter(context(), DateTimeFormatter.ofPattern("HH:mm"));
    }

    public final PdfFileHelper createPdfWorkerFactory() {
        return createPdfWorkerFactory(this);
    }

    /**
     * The PDF helper a PDF cache clean worker or the PDF viewer gets: a new one per call.
     */
    public static PdfFileHelper createPdfWorkerFactory(AppComponent component) {
        return new PdfFileHelper(component.context(), component.api(PdfFileApi.class), new PdfFileProvider(), new PdfViewerConfig());
    }

    /**
     * The clinic detail screen's logic: a new one per view model.
     */
    public final ClinicDetailLogic createKb() {
        return new ClinicDetailLogic(httpClientProvider.get(), createTimeFormatter());
    }

    public final Provider<AssetsStorageHelper> assetsStorageHelperProvider = single(() -> new AssetsStorageHelper(context(), getScheduler(), jsonProvider.get()));

    /**
     * The shipped and downloaded texts and files, in the app's current language.
     */
    public final AssetStorage createGf() {
        return new AssetStorage(assetsStorageHelperProvider.get(), commonConfig.get());
    }

    public final LegalTexts createB30Provider() {
        return new LegalTexts(commonConfig.get(), createGf());
    }

    /**
     * Whether screens show the bottom tabs: not while the tabs_hidden setting hides them.
     */
    public final boolean hasBottomBar() {
        return !FeatureFlags.get(FeatureKeys.INSTANCE.getTabsHidden());
    }

    // ---- The application's own setup ----------------------------------------------------------

    public final Provider<LanguageService> languageServiceProvider = single(LanguageService::new);

    /**
     * The current language and the texts kept in it, as the view models and use cases read them.
     */
    public final AccountStore getLanguage() {
        return new AccountStore();
    }

    public final Provider<DoktorConfiguration> doktorConfigurationProvider = single(DoktorConfiguration::new);

    public final Provider<MapWorkerFactory> workerFactoryProvider = single(() -> new MapWorkerFactory(ImmutableMap.<String, ValueProvider2<WorkerProvider<? extends ListenableWorker>>>of(
            "se.elnefen.consents.CommonConsentStoreWorker", () -> new ConsentWorkerFactory(new Holder(this)),
            "se.elnefen.features.pdf_viewer.worker.PdfCacheCleanWorker", () -> new PdfCacheCleanWorkerFactory(new Builder(this)))));

    /**
     * The application setup, with the members that init reads filled in.
     */
    public final Provider<ApplicationSetup> commonConfig = single(() -> {
        ApplicationSetup setup = new ApplicationSetup(
                new DebugFeatureValueProvider(context()),
                // What the start-time logout does is not known from the app's code; clearing the
                // user's data on every start would log every user out, so it is bound to nothing.
                () -> continuation -> kotlin.Unit.INSTANCE,
                settingsProvider.get(),
                Optional.<CarealotLogger>empty(),
                this.imageLoader.get(),
                () -> Collections.<Timber.Tree>emptySet(),
                appInfo,
                getScheduler(),
                context());
        setup.applicationInitialiser = () -> new ApplicationInitialiser(Collections.<ApplicationInitialiser.Listener>emptySet());
        setup.workerFactory = workerFactoryProvider.get();
        setup.carealotHttpNetworkInterceptors = () -> Collections.<okhttp3.Interceptor>emptySet();
        return setup;
    });

    public final Provider<coil.ImageLoader> imageLoader = single(() -> new coil.ImageLoader.Builder(context()).build());

    public final Provider<AppsFlyerInitializer> appsFlyerInitializerProvider = single(() -> new AppsFlyerInitializer(new DeferredAttributionListener(new DeferredDeepLinkHandler(context()))));

    /**
     * The session as the app's start follows it: the chat SDK's token and login states.
     */
    public final Provider<TokenSessionStore> tokenSessionStoreProvider = single(() -> new TokenSessionStore(sdk(TokenProvider.class), carealotProvider.get()));

    public final Provider<SessionStateHandler> sessionStateHandlerProvider = single(() -> new SessionStateHandler(getScheduler(), new ListingDependencies(
            carealotProvider.get(),
            appInfo,
            tokenSessionStoreProvider::get,
            this.sessionStoreProvider.get(),
            this.localStorageProvider.get(),
            this.notifierProvider.get())));

    /**
     * The loader of the remote resources: each one made starts its own sync.
     */
    public final AssetsConfigLoader createAssetsConfigLoader() {
        return new AssetsConfigLoader(assetsStorageHelperProvider.get(), commonConfig.get(), getScheduler(), jsonProvider.get());
    }

    public final Provider<LanguageMigrationCallbacks> languageInitialiserProvider = single(() -> new LanguageMigrationCallbacks(dataStorage(), carealotProvider.get()));

    public final Provider<PremiumHealthPushHandler> premiumHealthPushHandlerProvider = single(() -> new PremiumHealthPushHandler(appInfo, context(), languageServiceProvider.get()));

    /**
     * Fills DoktorApplication's injected members.
     */
    @Override
    public final void initialize(DoktorApplication app) {
        app.languageService = languageServiceProvider;
        app.doktorRegionLanguage = () -> () -> Region.se.getCode();
        app.common = commonConfig;
        app.doktorConfiguration = doktorConfigurationProvider;
        app.appsFlyerInitializer = appsFlyerInitializerProvider;
        app.sessionStateHandler = sessionStateHandlerProvider;
        app.assetsConfigLoader = this::createAssetsConfigLoader;
        app.languageInitialiser = languageInitialiserProvider;
        app.analytics = createAnalyticsSet();
        app.pushHandlers = ImmutableSet.<ListenerCallback>of(premiumHealthPushHandlerProvider.get(), new BrazePushRegistrar(context()));
        app.facebookAnalytics = facebookAnalyticsProvider.get();
        app.brazeAnalytics = brazeAnalyticsProvider.get();
        app.appsFlyerAnalytics = appsFlyerAnalyticsProvider.get();
        app.amplitudeAnalytics = amplitudeAnalyticsProvider.get();
        app.dataDogStarer = dataDogStarterProvider.get();
        app.commonAnalyticsPermissions = tokenProvider.get();
        app.doktorDebugOptionsStorage = settingsProvider.get();
    }

    // ---- Members the view models and fragments read -------------------------------------------

    public final Provider<ApplicationSetup> consentStore = commonConfig;

    public final Provider<Context> tokenizerProvider = this::context;

    /**
     * The add-children use case: the patient and its clinics, over the chat SDK's patient side
     * and the clinic repository.
     */
    public final Provider<SessionProvider> trackingProvider = single(() -> new PatientRepositoryImpl(patientRepositoryProvider.get(), httpClientProvider.get()));

    public final Provider<AnalyticsTracker4> hintProvider = amplitudeAnalyticsProvider;

    public final Provider<AmplitudeReporter> calendarProvider = single(() -> new AmplitudeReporter(amplitudeAnalyticsProvider.get()));

    /**
     * Whether type-ahead search is on for the user, read from the session's features through the
     * chat SDK's authenticated session API.
     */
    public final Provider<TypeAheadStateHandler> syncProvider = single(() -> new TypeAheadStateHandler(sdk(SessionApi.class), createB30(), amplitudeAnalyticsProvider.get()));

    public final Provider<ListingOfferTracker> reviewProvider = single(() -> new ListingOfferTracker(amplitudeAnalyticsProvider.get()));

    /**
     * The listening-mode signing over the listing API, the cached listings and the app Json.
     */
    public final Provider<SignListingRepository> reminderProvider = single(() -> new SignListingRepository(
            dataSetProvider.get(), sessionStoreProvider.get(), jsonProvider.get()));

    /**
     * The listing offer's use case: the offered clinic and the listable patients, over the cached
     * listings, the patient API and the chat SDK; a new one for each view model.
     */
    public final Provider<ListingOfferUseCase> videoProvider = () -> new ListingOfferUseCase(
            sessionStoreProvider.get(), api(PatientApi.class), carealotProvider.get(), httpClientProvider.get());

    public final Provider<PatientSource> codeVerificationSourceProvider = single(() -> new PatientSource(patientRepositoryProvider.get()));

    public final Provider<PatientListingService> hubProvider = single(() -> new PatientListingService(
            sessionStoreProvider.get(),
            patientRepositoryProvider.get(),
            new NoOpStringListener(),
            httpClientProvider.get()));

    public final Provider<DoktorMetadataPlugin> localStorageProvider = single(() -> new DoktorMetadataPlugin(
            httpClientProvider.get(),
            jsonProvider.get(),
            sessionStoreProvider.get(),
            notifierProvider.get(),
            settingsStoreProvider.get(),
            carealotProvider.get()));

    /**
     * The promoted categories' seen-state store, shared by the home overview's promotions.
     */
    public final Provider<PromoCategoryStore> channelProvider = single(() -> new PromoCategoryStore(context()));

    public final Provider<PromotionItemsProvider> gdprProvider = single(() -> new PromotionItemsProvider(
            httpClientProvider.get(),
            sessionStoreProvider.get(),
            channelProvider.get()));

    public final Provider<DoktorOverviewUseCase> paymentProvider = single(() -> new DoktorOverviewUseCase(sessionStoreProvider.get()));

    /**
     * The onboarding the main activity starts at the listing wall: the listing offer, from the
     * onboarding origin.
     */
    public final Provider<OnboardingHandler> onboardingHandler = single(() -> navigator -> {
        if (navigator instanceof AppNavigator2) {
            ((AppNavigator2) navigator).openListingOffer(ListingOrigin.Onboarding.INSTANCE, false, null);
        }
    });

    public final Provider<PendingEventHandler> pendingEventHandler = single(PendingEventHandler::new);

    /**
     * The client's settings: its support address is the one the FAQ offers.
     */
    public final Provider<ClientConfiguration> supportContactProvider = single(() -> () -> FaqViewModel2.FAQ_SUPPORT_EMAIL_ADDRESS);

    public final Provider<ClientConfiguration> webViewConfig = supportContactProvider;

    public final Provider<BankIdApi> fcmProvider = single(() -> api(BankIdApi.class));

    /**
     * The BankID endpoints a BankID screen is given: a new holder on each call, over the one API.
     */
    public final DataStore createBankIdClient() {
        return new DataStore(fcmProvider.get());
    }

    public final Provider<PreferenceService> pdfApiProvider = single(() -> api(PreferenceService.class));

    public final Provider<AppVersionService> rewardProvider = single(() -> api(AppVersionService.class));

    /**
     * The listing view model's use case: the one that lists the patients at a clinic.
     */
    public final Provider<PatientListingService> bannerProvider = hubProvider;

    /**
     * The listing prompt's local flags, kept with their expiry in the app's own preferences file.
     */
    public final Provider<TimestampListener2> flagsSourceProvider = single(() -> new TimestampListener2(
            new ExpiringPreferenceStore(context().getSharedPreferences("local_flags", Context.MODE_PRIVATE))));

    public final Provider<AppVersionProvider> sessionStateProvider = applicationInfoProvider;

    public final Provider<RemoveClientApi> orderProvider = single(() -> api(RemoveClientApi.class));

    /**
     * The stored analytics consents, as the consent managers of the view models write them.
     */
    public final Provider<AnalyticsPermissions> splashScreenProvider = tokenProvider;

    public final Provider<ClinicAnalytics> clinicDataProvider = single(() -> new ClinicAnalytics(amplitudeAnalyticsProvider.get()));

    public final Provider<AnalyticsTracker3> logProvider = single(() -> new AnalyticsTracker3(amplitudeAnalyticsProvider.get()));

    // The analytics and use-case sides of the code and e-mail screens: the view models call
    // nothing on them.

    public final Provider<PatientRepository2Analytics> doorProvider = single(() -> new PatientRepository2Analytics() {});

    public final Provider<CodeAnalytics> codeVerificationStoreProvider = single(() -> new CodeAnalytics() {});

    public final Provider<EmailValidationUseCase> emailValidationSourceProvider = single(() -> new EmailValidationUseCase() {});

    public final Provider<EmailValidationAnalytics> emailValidationStoreProvider = single(() -> new EmailValidationAnalytics() {});

    // The use-case and analytics sides of the vaccinations summary and the booking request: the
    // vaccine and appointment repositories and the app's analytics.

    public final Provider<NetworkVaccineRepository> vaccinationsSourceProvider = feedbackProvider;

    public final Provider<EventDispatcher> vaccinationsStoreProvider = settingsStoreProvider;

    public final Provider<AppointmentRepository> bookingRequestSourceProvider = notificationHandlerProvider;

    public final Provider<EventDispatcher> bookingRequestStoreProvider = settingsStoreProvider;

    /**
     * The notification settings' analytics.
     */
    public final Provider<EventDispatcher> regionProvider = settingsStoreProvider;

    /**
     * The selected profile's manager, as the e-mail verification's account holder reads it.
     */
    public final Provider<UserProfileManager> accountSourceProvider = accountProvider;

    /**
     * The profile editor's use case: EditUserLogic reads and writes the adult and child profiles
     * through the chat SDK.
     */
    /**
     * The BankID signing screen's verification: ListingSource confirms the signed session's
     * listing (its verifyListingFlow) over the listing API and the debug options.
     */
    public final Provider<Lookup> reportProvider = single(() -> new ListingSource(dataSetProvider.get(), settingsProvider.get()));

    /**
     * The family screen's children: whether the account has any, and each with its listing.
     */
    public final Provider<BooleanStateProvider> mapProvider = single(() -> new MyClinicV3Logic(carealotProvider.get(), sessionStoreProvider.get(), patientRepositoryProvider.get(), httpClientProvider.get()));

    /**
     * The family screen's analytics.
     */
    public final Provider<PatientListingAnalytics> splitProvider = single(() -> new PatientListingAnalytics(settingsStoreProvider.get()));

    public final Provider<EditProfileUseCase> printProvider = single(() -> new EditUserLogic(carealotProvider.get(), jsonProvider.get()));

    /**
     * The client's consent check at start: a consent the backend holds as not given is granted
     * and stored again.
     */
    public final Provider<ConsentPreferenceHandler> exchangeProvider = single(() -> new ConsentPreferenceHandler(
            new CommonAnalyticsManager(tokenProvider.get(), createAnalyticsSet()),
            androidx.work.WorkManager.getInstance(context())));

    /**
     * The app's shared preferences, as the main view model and the banners read them.
     */
    public final DataStorage createFileHelper() {
        return dataStorage();
    }


    /**
     * The intents' deep links, resolved to the client actions the activity's handlers run.
     */
    public final Provider<DeepLinkResolver> intentActionRepository = single(() -> new DeepLinkResolver(context()));

    public final ClientActionModule clientActionModule = new ClientActionModule();

    public final DefaultClientActionModule defaultClientActionModule = new DefaultClientActionModule();

    /**
     * The client action handlers that need the app's repositories, as the activity component
     * builds them.
     */
    public static final class ClientActionModule {
        public Set<ClientAction> provideClientActionIntentHandlers(UrgentCareClientActionIntentHandler urgentCare, PremiumClientActionHandler premium) {
            return ImmutableSet.<ClientAction>of(urgentCare, premium);
        }
    }

    /**
     * The client action handlers that need nothing.
     */
    public static final class DefaultClientActionModule {
        public Set<ClientAction> provideDefaultClientActionIntentHandlers() {
            return ImmutableSet.<ClientAction>of(new VaccinationsOverviewHandler());
        }
    }

    // ---- Hilt's entry points -------------------------------------------------------------------

    /**
     * Nothing disables the fragment getContext fix.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedBuilder(this);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder(this);
    }

    /**
     * The handlers a web view client tries before loading a URL itself.
     */
    @Override
    public final Set<UrlHandler> urlHandlers() {
        return ImmutableSet.<UrlHandler>of(new ExternalUriHandler(), new PrivacyPolicyLinkHandler(createB30Provider()));
    }

    /**
     * The worker factories' handle on the component.
     */
    public static final class Holder {
        public final AppComponent appComponent;

        public Holder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static final class Builder {
        public final AppComponent component;

        public Builder(AppComponent component) {
            this.component = component;
        }
    }

    /**
     * Builds the activity-retained component, one per retained activity.
     */
    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;
        public SavedStateHandleHolder savedStateHandleHolder;

        public RetainedBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ParentComponent build() {
            return new ParentComponent(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * Builds the activity component for one activity.
     */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ParentComponent retained;
        public Activity activity;

        public ActivityBuilder(AppComponent appComponent, ParentComponent retained) {
            this.appComponent = appComponent;
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new MainActivityInjector(appComponent, retained, new LocalesStorage(), activity);
        }
    }

    /**
     * Builds the fragment component, which injects every fragment of the main activity.
     */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final ParentComponent retained;
        public final MainActivityInjector activityComponent;
        public Fragment fragment;

        public FragmentBuilder(AppComponent appComponent, ParentComponent retained, MainActivityInjector activityComponent) {
            this.appComponent = appComponent;
            this.retained = retained;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new ComponentInjector(appComponent, activityComponent);
        }
    }

    /**
     * Builds the service component of the push message service, which takes its handlers and
     * storage from the app's graph.
     */
    public static final class ServiceBuilder implements ServiceComponentBuilder {
        public final AppComponent appComponent;

        public ServiceBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new MessageServiceComponent(appComponent);
        }
    }

    public static final class MessageServiceComponent implements ServiceComponent, GeneratedComponent, InjectableMessageService.MessageServiceInjector {
        public final AppComponent appComponent;

        public MessageServiceComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(FirebaseMessageService service) {
            service.commonConfig = appComponent.commonConfig.get();
            service.carealot = appComponent.carealotProvider.get();
            service.commonDataStorage = appComponent.dataStorage();
        }
    }

    /**
     * Builds the view-model component: one AppServiceModule per view model, over its saved state.
     */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        public final AppComponent appComponent;
        public final ParentComponent retained;
        public SavedStateHandle savedStateHandle;

        public ViewModelBuilder(AppComponent appComponent, ParentComponent retained) {
            this.appComponent = appComponent;
            this.retained = retained;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new AppServiceModule(appComponent, retained, savedStateHandle);
        }
    }
}
