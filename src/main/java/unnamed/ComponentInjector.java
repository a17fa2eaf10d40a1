/*
 * Assigns dependencies to the fields of many fragment types, one overload per type, taking them
 * from two graphs: appComponent for app-wide providers and factory methods, and activityComponent
 * for activity-level providers such as the navigator, web view and dialog state. Most fragments
 * receive the same pair, a new OwnerLockHandler from createScopeHolder followed by the settings
 * store, and some add a navigator, web-view objects, a BankID launcher or signer, or a BankID
 * client. The class keeps no state beyond the two components and calls get() on a provider at each
 * injection; whether that returns a shared instance is up to the provider.
 */
package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Optional;

public final class ComponentInjector extends FragmentInjector implements ResultListener5 {

    /**
     * App-wide graph: supplies the session, settings, settings-store, session-store, dialog,
     * network-config, interceptor and view-model-factory providers, plus the factory methods
     * createBankIdClient, createB30Provider, createGf and hasBottomBar.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level graph: supplies the navigator, web-view, web-view-client and dialog-state
     * providers, and the Hilt factory that getHiltInternalFactoryFactory hands back.
     */
    public final MainActivityInjector activityComponent;

    public ComponentInjector(AppComponent appComponent, MainActivityInjector activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Static and stateless. Each call builds a new BankIdSigner around a new BankIdLauncher, so no
     * two fragments share a launcher through this method.
     */
    public static BankIdSigner createDefaultScope() {
        return new BankIdSigner(new BankIdLauncher());
    }

    /**
     * Builds a new OwnerLockHandler on every call around whatever sessionProvider returns, so no
     * two fragments share a handler object even when they share the session it wraps.
     */
    public final OwnerLockHandler createScopeHolder() {
        return new OwnerLockHandler(appComponent.sessionProvider.get());
    }

    @Override
    public final void injectMembers(AssetBottomSheetDialogFragment assetBottomSheetDialogFragment) {
        // Only contentHost is set, from the activity's web-view provider; this fragment gets no
        // lock handler and no settings store.
        assetBottomSheetDialogFragment.contentHost = activityComponent.webViewProvider.get();
    }

    @Override
    public final void injectMembers(PopupFragment popupFragment) {
        // The common pair used by most overloads: the lock handler is built before the settings
        // store is read, so if building it throws, settingsStore stays unassigned.
        popupFragment.ownerLockHandler = createScopeHolder();
        popupFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(BankIdFragment4 bankIdSheetFragment) {
        bankIdSheetFragment.navigator = activityComponent.navigatorProvider.get();
        // bankIdHandler wraps its own new BankIdLauncher in a BankIdUriHandler, built inline
        // rather than through createDefaultScope; this fragment gets no lock handler or settings
        // store.
        bankIdSheetFragment.bankIdHandler = new BankIdUriHandler(new BankIdLauncher());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Adds nothing of its own; the factory comes straight from the activity component.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectMembers(NotSupportedChangeScreenFragment notSupportedChangeScreenFragment) {
        notSupportedChangeScreenFragment.ownerLockHandler = createScopeHolder();
        notSupportedChangeScreenFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(CategoryResultFragment categoryResultFragment) {
        categoryResultFragment.ownerLockHandler = createScopeHolder();
        categoryResultFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(BankIdFragment3 bankIdLaunchFragment) {
        bankIdLaunchFragment.ownerLockHandler = createScopeHolder();
        bankIdLaunchFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // Receives a bare BankIdLauncher, not the BankIdSigner wrapper that the sign,
        // auth, status and profile fragments get.
        bankIdLaunchFragment.bankIdIntentLauncher = new BankIdLauncher();
    }

    @Override
    public final void injectMembers(PaymentMethodsAwaitFragment paymentMethodsAwaitFragment) {
        paymentMethodsAwaitFragment.ownerLockHandler = createScopeHolder();
        paymentMethodsAwaitFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(SplashScreenFragment splashFragment) {
        splashFragment.ownerLockHandler = createScopeHolder();
        splashFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(BankIdFragment6 bankIdSignFragment) {
        bankIdSignFragment.ownerLockHandler = createScopeHolder();
        bankIdSignFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // A fresh BankIdSigner from createDefaultScope, so this fragment's launcher is not shared
        // with any other injection.
        bankIdSignFragment.bankIdIntentLauncher = createDefaultScope();
    }

    @Override
    public final void injectMembers(ContentFragment contentFragment) {
        contentFragment.ownerLockHandler = createScopeHolder();
        contentFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(BankIdClientFragment bankIdFragment) {
        bankIdFragment.ownerLockHandler = createScopeHolder();
        bankIdFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // the provider is queried, but the instance is not stored
        activityComponent.navigatorProvider.get();
        bankIdFragment.bankIdIntentLauncher = createDefaultScope();
        // createBankIdClient is called on each injection, separately from the signer on the
        // previous line; BankIdStatusFragment gets its client the same way.
        bankIdFragment.bankIdClient = appComponent.createBankIdClient();
    }

    @Override
    public final void injectMembers(ListingClinicInformationFragment vaccineDetailFragment) {
        vaccineDetailFragment.ownerLockHandler = createScopeHolder();
        vaccineDetailFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // contentHolder takes the activity navigator, the same provider that fills navigator
        // fields in other overloads.
        vaccineDetailFragment.contentHolder = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(EditVaccinationFragment editVaccinationFragment) {
        editVaccinationFragment.ownerLockHandler = createScopeHolder();
        editVaccinationFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // Pair plus navigator; AddVaccinationFragment and IkbtProgramFragment receive exactly the
        // same three fields.
        editVaccinationFragment.navigator = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(IconFragment iconFragment) {
        iconFragment.ownerLockHandler = createScopeHolder();
        iconFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(ComposeScreenFragment composeScreenFragment) {
        composeScreenFragment.ownerLockHandler = createScopeHolder();
        composeScreenFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(BankIdAuthFragment bankIdAuthFragment) {
        bankIdAuthFragment.ownerLockHandler = createScopeHolder();
        bankIdAuthFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // the provider is queried, but the instance is not stored
        activityComponent.navigatorProvider.get();
        // Same fields as BankIdClientFragment except that no BankID client is assigned.
        bankIdAuthFragment.bankIdIntentLauncher = createDefaultScope();
    }

    @Override
    public final void injectMembers(ComposeFragment composeFragment) {
        composeFragment.ownerLockHandler = createScopeHolder();
        composeFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(SettingsDialogFragment settingsDialogFragment) {
        settingsDialogFragment.ownerLockHandler = createScopeHolder();
        settingsDialogFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(ListingFragment listingFragment) {
        // Neither the lock handler nor the settings store is set here; assets come from
        // createB30Provider and the launcher field gets a fresh BankIdSigner.
        listingFragment.assets = appComponent.createB30Provider();
        listingFragment.doktorBankIdIntentLauncher = createDefaultScope();
    }

    @Override
    public final void injectMembers(ListingFormFragment listingFragment) {
        listingFragment.ownerLockHandler = createScopeHolder();
        listingFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // stateHolder and commonWebViewSettings come from the activity graph, the navigator and
        // web-view providers respectively.
        listingFragment.stateHolder = activityComponent.navigatorProvider.get();
        listingFragment.commonWebViewSettings = activityComponent.webViewProvider.get();
        // dataSource reads sessionStoreProvider, a separate provider from the sessionProvider that
        // createScopeHolder uses.
        listingFragment.dataSource = appComponent.sessionStoreProvider.get();
    }

    @Override
    public final void injectMembers(ParametersFragment parametersFragment) {
        parametersFragment.ownerLockHandler = createScopeHolder();
        parametersFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // argsProvider is filled from the activity navigator provider, like navigator, stateHolder
        // and contentHolder in other overloads, so all of them hold that one provider's output.
        parametersFragment.argsProvider = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(ProfileSelectionFragment profileSelectionFragment) {
        profileSelectionFragment.ownerLockHandler = createScopeHolder();
        profileSelectionFragment.settingsStore = appComponent.settingsStoreProvider.get();
        profileSelectionFragment.navigator = activityComponent.navigatorProvider.get();
        // The only overload that stores both the navigator and a fresh BankIdSigner;
        // BankIdClientFragment and BankIdAuthFragment query the navigator without keeping it.
        profileSelectionFragment.bankIdIntentLauncher = createDefaultScope();
    }

    @Override
    public final void injectMembers(ScreenFragment screenFragment) {
        screenFragment.ownerLockHandler = createScopeHolder();
        screenFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(WebViewFragment webViewFragment) {
        webViewFragment.ownerLockHandler = createScopeHolder();
        webViewFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // Both activity-level objects are set: presenter from the web-view provider and navigator
        // from the navigator provider.
        webViewFragment.presenter = activityComponent.webViewProvider.get();
        webViewFragment.navigator = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(MigrateQuestionsDialogFragment migrateQuestionsDialogFragment) {
        migrateQuestionsDialogFragment.ownerLockHandler = createScopeHolder();
        migrateQuestionsDialogFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(TypeOneToOneSubSessionsFragment typeOneToOneSubSessionsFragment) {
        typeOneToOneSubSessionsFragment.ownerLockHandler = createScopeHolder();
        typeOneToOneSubSessionsFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // the provider is queried, but the instance is not stored
        activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(SettingsTabFragment settingsFragment) {
        settingsFragment.ownerLockHandler = createScopeHolder();
        settingsFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(GenericHelpFragment genericHelpFragment) {
        genericHelpFragment.ownerLockHandler = createScopeHolder();
        genericHelpFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(AddVaccinationFragment addVaccinationFragment) {
        addVaccinationFragment.ownerLockHandler = createScopeHolder();
        addVaccinationFragment.settingsStore = appComponent.settingsStoreProvider.get();
        addVaccinationFragment.navigator = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(AppFaqFragment appFaqFragment) {
        appFaqFragment.ownerLockHandler = createScopeHolder();
        appFaqFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(BankIdSuggestionFragment bankIdSuggestionFragment) {
        bankIdSuggestionFragment.ownerLockHandler = createScopeHolder();
        bankIdSuggestionFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(ExpiryMigrationDialogFragment expiryMigrationDialogFragment) {
        expiryMigrationDialogFragment.ownerLockHandler = createScopeHolder();
        expiryMigrationDialogFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(InjectableFragment injectableFragment) {
        injectableFragment.ownerLockHandler = createScopeHolder();
        injectableFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(MessageFragment messageFragment) {
        messageFragment.ownerLockHandler = createScopeHolder();
        messageFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(WebViewNavigatorFragment webViewNavigatorFragment) {
        webViewNavigatorFragment.ownerLockHandler = createScopeHolder();
        webViewNavigatorFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(SignatureFragment signatureFragment) {
        signatureFragment.ownerLockHandler = createScopeHolder();
        signatureFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // screenDependencies comes from the app graph's dialogProvider, not from
        // activityComponent.navigatorProvider as the other fragments' navigators do.
        signatureFragment.screenDependencies = appComponent.dialogProvider.get();
        // optionalExtension always starts present, holding a new SignatureResult for each injection.
        signatureFragment.optionalExtension = Optional.of(new SignatureResult());
        // screenServices comes from the activity's dialog-state provider, the only place this
        // class reads that provider.
        signatureFragment.screenServices = activityComponent.dialogStateProvider.get();
        // The overview's navigation goes through the activity's navigator.
        signatureFragment.navigator = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(IndividualRateFragment individualRateFragment) {
        individualRateFragment.ownerLockHandler = createScopeHolder();
        individualRateFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(CommonInfoDialog commonInfoDialogFragment) {
        // The only field set is analytics, filled from settingsStoreProvider, the provider behind
        // settingsStore in other overloads; no lock handler is created.
        commonInfoDialogFragment.analytics = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void handle(RemoveAccountFragment removeAccountFragment) {
        // Overrides handle rather than an injectMembers overload, yet it only assigns the
        // navigator; no lock handler or settings store is set.
        removeAccountFragment.navigator = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(ComposeHostFragment composeHostFragment) {
        // Navigator only, with no lock handler or settings store.
        composeHostFragment.navigator = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(BankIdStatusFragment bankIdStatusFragment) {
        bankIdStatusFragment.ownerLockHandler = createScopeHolder();
        bankIdStatusFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // Gets both a fresh BankIdSigner and a new BankID client, as BankIdClientFragment does,
        // but the navigator provider is not queried.
        bankIdStatusFragment.bankIdIntentLauncher = createDefaultScope();
        bankIdStatusFragment.bankIdClient = appComponent.createBankIdClient();
    }

    @Override
    public final void injectMembers(IkbtProgramFragment bookingFragment) {
        bookingFragment.ownerLockHandler = createScopeHolder();
        bookingFragment.settingsStore = appComponent.settingsStoreProvider.get();
        bookingFragment.navigator = activityComponent.navigatorProvider.get();
    }

    @Override
    public final void injectMembers(LoginFragment loginFragment) {
        loginFragment.ownerLockHandler = createScopeHolder();
        loginFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // Sets the most fields of any overload here, eight in all; shouldRetainState comes from
        // settingsProvider, a different provider from settingsStoreProvider on the previous line.
        loginFragment.shouldRetainState = appComponent.settingsProvider.get();
        loginFragment.commonAssets = appComponent.createGf();
        loginFragment.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        loginFragment.navigator = activityComponent.navigatorProvider.get();
        // A bare BankIdLauncher, not a BankIdSigner, as BankIdFragment3 and BankIdLoginFragment
        // also get.
        loginFragment.bankIdIntentLauncher = new BankIdLauncher();
        loginFragment.hasBottomBar = appComponent.hasBottomBar();
    }

    @Override
    public final void injectMembers(PharmacyFragment pharmacyFragment) {
        pharmacyFragment.ownerLockHandler = createScopeHolder();
        pharmacyFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // The cast throws ClassCastException if networkConfigProvider supplies anything other than
        // a PharmacyConfiguration.
        pharmacyFragment.configuration = (PharmacyConfiguration) appComponent.networkConfigProvider.get();
        // Two activity-level web-view objects: kronansWebViewClient from the web-view-client
        // provider and commonWebViewSettings from the web-view provider.
        pharmacyFragment.kronansWebViewClient = activityComponent.webViewClientProvider.get();
        pharmacyFragment.commonWebViewSettings = activityComponent.webViewProvider.get();
    }

    @Override
    public final void injectMembers(InfoFragment infoFragment) {
        infoFragment.ownerLockHandler = createScopeHolder();
        infoFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(TermsFragment termsFragment) {
        termsFragment.ownerLockHandler = createScopeHolder();
        termsFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // termsState takes the activity's web-view provider instance, the same provider behind
        // contentHost and presenter elsewhere.
        termsFragment.termsState = activityComponent.webViewProvider.get();
    }

    @Override
    public final void injectMembers(DetailFragment detailFragment) {
        detailFragment.ownerLockHandler = createScopeHolder();
        detailFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(OverviewFragment overviewFragment) {
        overviewFragment.ownerLockHandler = createScopeHolder();
        overviewFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(BankIdLoginFragment bankIdLoginFragment) {
        bankIdLoginFragment.ownerLockHandler = createScopeHolder();
        bankIdLoginFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // Navigator and a bare BankIdLauncher, as LoginFragment gets, but none of LoginFragment's
        // settings, assets or view-model factory fields.
        bankIdLoginFragment.navigator = activityComponent.navigatorProvider.get();
        bankIdLoginFragment.bankIdIntentLauncher = new BankIdLauncher();
        // analytics here comes from interceptorProvider, whereas CommonInfoDialog's analytics
        // field is filled from the settings store provider.
        bankIdLoginFragment.analytics = appComponent.interceptorProvider.get();
    }

    @Override
    public final void injectMembers(StatusFragment statusFragment) {
        statusFragment.ownerLockHandler = createScopeHolder();
        statusFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(ResultFragment resultFragment) {
        resultFragment.ownerLockHandler = createScopeHolder();
        resultFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(HelpFragment helpFragment) {
        helpFragment.ownerLockHandler = createScopeHolder();
        helpFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(ErrorFragment errorFragment) {
        errorFragment.ownerLockHandler = createScopeHolder();
        errorFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(FirstOpenFaqFragment firstOpenFaqFragment) {
        firstOpenFaqFragment.ownerLockHandler = createScopeHolder();
        firstOpenFaqFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(StartFragment startFragment) {
        startFragment.ownerLockHandler = createScopeHolder();
        startFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

    @Override
    public final void injectMembers(ViewModelHostFragment viewModelHostFragment) {
        viewModelHostFragment.ownerLockHandler = createScopeHolder();
        viewModelHostFragment.settingsStore = appComponent.settingsStoreProvider.get();
        // Adds the app-wide view-model factory, the same provider LoginFragment receives.
        viewModelHostFragment.viewModelFactory = appComponent.viewModelFactoryProvider.get();
    }

    @Override
    public final void injectMembers(EmptyStateFragment emptyStateFragment) {
        emptyStateFragment.ownerLockHandler = createScopeHolder();
        // No helper assigns the common pair, so a field that every fragment needs has to be added
        // to each overload separately.
        emptyStateFragment.settingsStore = appComponent.settingsStoreProvider.get();
    }

}
