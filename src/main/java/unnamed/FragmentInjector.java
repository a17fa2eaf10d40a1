/*
 * Turns each injector interface method into a call on an abstract injectMembers overload, which a
 * concrete subclass implements for one fragment type. Methods that receive a shared base type test
 * the fragment with instanceof in a fixed order and cast it to the first match; a fragment that
 * matches none gets no call. Java picks an overload by the argument's declared type, so these
 * casts decide which overload runs, not the object's runtime class. The interface methods are
 * final, so a subclass can change what happens to a fragment only through the overloads.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component as the app's Hilt fragment bases reach it: each base casts the component
 * to its own injector interface, and every such call lands on one injectMembers overload. Fragments
 * without injected members are left as they are.
 */
public abstract class FragmentInjector implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        HiltFragmentBase.FragmentInjector, HiltBottomSheetFragment2.FragmentInjector, HiltFragment6.CategoryResultFragmentInjector,
        HiltSupportFragment.TermsFragment_GeneratedInjector, HiltSupportFragment2.ScreenFragmentInjector,
        BaseHiltFragment.InjectedFragmentInjector, BaseHiltFragment2.ListingFormFragmentInjector, HiltFragmentBase6.WebViewFragmentInjector,
        HiltFragmentBase4.FragmentComponent, BaseFragment2.FragmentComponent, InjectableFragment3.FragmentComponent,
        ManagedFragment.ComposeFragment3Injector, HiltDialogFragmentBase.DialogFragmentInjector, ResultCallback3, ResultDispatcher4,
        ResultListener2, HiltInjector, FragmentBaseInjector, TabContentFragmentInjector, PharmacyFragmentInjector,
        BaseFragment.FragmentInjector, InjectableFragment2.ComposeScreenFragment2Injector,
        InjectedFragment.Injector, HiltFragment8.ComposeScreenFragmentInjector, HiltBottomSheetFragment.AssetBottomSheetInjector,
        HiltBaseFragment4.FragmentComponent, GeneratedComponentFragment.InjectedFragmentInjector, InjectingFragment.IconFragmentInjector,
        HiltInjectableFragment.IkbtProgramFragmentInjector, BookingFragmentInjector {

    /**
     * Every overload is abstract, so a concrete subclass must implement all of them; the final
     * methods below only choose which one to call.
     */
    public abstract void injectMembers(AssetBottomSheetDialogFragment fragment);
    public abstract void injectMembers(PopupFragment fragment);
    public abstract void injectMembers(BankIdFragment4 fragment);
    public abstract void injectMembers(NotSupportedChangeScreenFragment fragment);
    public abstract void injectMembers(CategoryResultFragment fragment);
    public abstract void injectMembers(BankIdFragment3 fragment);
    public abstract void injectMembers(PaymentMethodsAwaitFragment fragment);
    public abstract void injectMembers(SplashScreenFragment fragment);
    public abstract void injectMembers(BankIdFragment6 fragment);
    public abstract void injectMembers(ContentFragment fragment);
    public abstract void injectMembers(BankIdClientFragment fragment);
    public abstract void injectMembers(ListingClinicInformationFragment fragment);
    public abstract void injectMembers(EditVaccinationFragment fragment);
    public abstract void injectMembers(IconFragment fragment);
    public abstract void injectMembers(ComposeScreenFragment fragment);
    public abstract void injectMembers(BankIdAuthFragment fragment);
    public abstract void injectMembers(ComposeFragment fragment);
    public abstract void injectMembers(SettingsDialogFragment fragment);
    public abstract void injectMembers(ListingFormFragment fragment);
    public abstract void injectMembers(ParametersFragment fragment);
    public abstract void injectMembers(ProfileSelectionFragment fragment);
    public abstract void injectMembers(ScreenFragment fragment);
    public abstract void injectMembers(WebViewFragment fragment);
    public abstract void injectMembers(MigrateQuestionsDialogFragment fragment);
    public abstract void injectMembers(TypeOneToOneSubSessionsFragment fragment);
    public abstract void injectMembers(SettingsTabFragment fragment);
    public abstract void injectMembers(GenericHelpFragment fragment);
    public abstract void injectMembers(AddVaccinationFragment fragment);
    public abstract void injectMembers(AppFaqFragment fragment);
    public abstract void injectMembers(ListingFragment fragment);
    public abstract void injectMembers(BankIdSuggestionFragment fragment);
    public abstract void injectMembers(ExpiryMigrationDialogFragment fragment);
    public abstract void injectMembers(InjectableFragment fragment);
    public abstract void injectMembers(MessageFragment fragment);
    public abstract void injectMembers(WebViewNavigatorFragment fragment);
    public abstract void injectMembers(SignatureFragment fragment);
    public abstract void injectMembers(IndividualRateFragment fragment);
    public abstract void injectMembers(CommonInfoDialog fragment);
    public abstract void injectMembers(ComposeHostFragment fragment);
    public abstract void injectMembers(BankIdStatusFragment fragment);
    public abstract void injectMembers(IkbtProgramFragment fragment);
    public abstract void injectMembers(LoginFragment fragment);
    public abstract void injectMembers(PharmacyFragment fragment);
    public abstract void injectMembers(InfoFragment fragment);
    public abstract void injectMembers(TermsFragment fragment);
    public abstract void injectMembers(DetailFragment fragment);
    public abstract void injectMembers(OverviewFragment fragment);
    public abstract void injectMembers(BankIdLoginFragment fragment);
    public abstract void injectMembers(StatusFragment fragment);
    public abstract void injectMembers(ResultFragment fragment);
    public abstract void injectMembers(HelpFragment fragment);
    public abstract void injectMembers(ErrorFragment fragment);
    public abstract void injectMembers(FirstOpenFaqFragment fragment);
    public abstract void injectMembers(StartFragment fragment);
    public abstract void injectMembers(ViewModelHostFragment fragment);
    public abstract void injectMembers(EmptyStateFragment fragment);

    /**
     * Each single-type method passes its argument straight to the overload of the same type. They
     * differ only in the name their interface declares, such as inject, injectScreenFragment or
     * injectFragment. An argument of a subclass type still goes to the declared type's overload.
     */
    @Override
    public final void inject(ComposeHostFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void injectComposeScreenFragment(ComposeScreenFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(AssetBottomSheetDialogFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void injectCategoryResultFragment(CategoryResultFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(TermsFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void injectScreenFragment(ScreenFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(ListingClinicInformationFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void injectListingFormFragment(ListingFormFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(WebViewFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * BankIdLoginFragment is injected directly here, separately from the LoginFragment branch of
     * onResult.
     */
    @Override
    public final void inject(BankIdLoginFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(SettingsDialogFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void injectFragment(ParametersFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(ProfileSelectionFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * A null fragment, or any other BankIdFragment, fails both tests and returns with nothing
     * injected. A fragment of both types gets only the LoginFragment overload, because that test
     * runs first.
     */
    @Override
    public final void onResult(BankIdFragment fragment) {
        // The fragments on HiltBaseFragment3: the login screen and the BankID client screen.
        if (fragment instanceof LoginFragment) {
            // The cast selects the LoginFragment overload rather than one for a wider type.
            injectMembers((LoginFragment) fragment);
        } else if (fragment instanceof BankIdClientFragment) {
            injectMembers((BankIdClientFragment) fragment);
        }
    }

    /**
     * Like the inject methods, this passes the fragment straight to its overload and calls nothing
     * else.
     */
    @Override
    public final void dispatch(BankIdFragment6 fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(CommonInfoDialog dialog) {
        injectMembers(dialog);
    }

    @Override
    public final void injectPharmacyFragment(PharmacyFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * BankIdFragment3 and BankIdFragment4 each have a direct method; BankIdFragment6 reaches its
     * overload through dispatch.
     */
    @Override
    public final void inject(BankIdFragment4 fragment) {
        injectMembers(fragment);
    }

    /**
     * This shares the name injectFragment with the ParametersFragment method above; Java tells the
     * two apart by parameter type.
     */
    @Override
    public final void injectFragment(BankIdFragment3 fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(IconFragment fragment) {
        injectMembers(fragment);
    }

    @Override
    public final void inject(IkbtProgramFragment fragment) {
        injectMembers(fragment);
    }

    /**
     * The fragments on BaseFragment share one base, so their members are filled by type; the
     * others on it have no injected members.
     */
    @Override
    public final void injectBaseFragment(BaseFragment fragment) {
        // For a SplashScreenFragment, the first four tests fail and the fifth calls its overload.
        // A BaseFragment of none of the seven types, or null, returns with nothing injected. When
        // one listed type extends another, the earlier test wins, so reordering the tests changes
        // which overload runs.
        if (fragment instanceof SignatureFragment) {
            injectMembers((SignatureFragment) fragment);
        } else if (fragment instanceof ComposeFragment) {
            injectMembers((ComposeFragment) fragment);
        } else if (fragment instanceof EditVaccinationFragment) {
            injectMembers((EditVaccinationFragment) fragment);
        } else if (fragment instanceof AddVaccinationFragment) {
            injectMembers((AddVaccinationFragment) fragment);
        } else if (fragment instanceof SplashScreenFragment) {
            injectMembers((SplashScreenFragment) fragment);
        } else if (fragment instanceof SettingsTabFragment) {
            injectMembers((SettingsTabFragment) fragment);
        } else if (fragment instanceof InjectableFragment) {
            // Tested last, so only a fragment that failed all six earlier tests reaches the
            // InjectableFragment overload.
            injectMembers((InjectableFragment) fragment);
        }
    }

    // These fragments have no injected members (of the InjectedFragment ones, only the listing fragment has).

    @Override
    public final void injectComposeFragment3(ComposeFragment3 fragment) {
    }

    /**
     * Empty: a ContentFragment2 is returned untouched, and no overload takes that type, although
     * ContentFragment has one of its own above.
     */
    @Override
    public final void onUpdate(ContentFragment2 fragment) {
    }

    /**
     * A ComposeFragment4 is left untouched, whereas ComposeFragment is injected through
     * injectBaseFragment.
     */
    @Override
    public final void inject(ComposeFragment4 fragment) {
    }

    /**
     * Returns at once, so a HomeTabFragment receives no injection; no overload takes that type.
     */
    @Override
    public final void injectTabContentFragment(HomeTabFragment fragment) {
    }

    /**
     * ComposeScreenFragment2 gets nothing, whereas ComposeScreenFragment is injected through
     * injectComposeScreenFragment.
     */
    @Override
    public final void injectComposeScreenFragment2(ComposeScreenFragment2 fragment) {
    }

    /**
     * A BookingFragment2 is returned as it is; no overload takes that type.
     */
    @Override
    public final void inject(BookingFragment2 fragment) {
    }

    /**
     * A subclass of ListingFragment also passes the instanceof test and goes to the
     * ListingFragment overload; any other InjectedFragment, or null, returns untouched.
     */
    @Override
    public final void injectInjectedFragment(InjectedFragment fragment) {
        if (fragment instanceof ListingFragment) {
            injectMembers((ListingFragment) fragment);
        }
    }
}
