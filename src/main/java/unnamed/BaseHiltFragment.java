/*
 * Fragment base that wires Hilt injection: it lazily builds a FragmentComponentManager, wraps the
 * fragment's context so lookups reach the component, and injects the fragment on its first attach.
 * Both onAttach overloads share the injected flag, so whichever runs first injects and the other
 * skips. getContext and onGetLayoutInflater hand out wrapped contexts that rely on
 * initHiltContext.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment extends BankIdFragment2 implements GeneratedComponentManager {
    public ContextWrapper hiltContext;
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check under componentLock keeps two threads that
        // both saw null from each creating a manager.
        if (this.componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((InjectedFragmentInjector) this.generatedComponent()).inject((ListingClinicInformationFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper hiltContext = this.hiltContext;
        // A wrapper built for one activity must not meet a different one; null means this is the
        // first attach, so the check passes.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((InjectedFragmentInjector) this.generatedComponent()).inject((ListingClinicInformationFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a base context the fragment reports none unless contextAttached is true, which
        // happens when the get-context fix flag is disabled; then the cached wrapper keeps being
        // returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        this.initHiltContext();
        return this.hiltContext;
    }

    public final void initHiltContext() {
        // Runs once, so later calls keep the wrapper built around the first attached context.
        if (this.hiltContext == null) {
            final Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper makes views inflated by this fragment see the Hilt context
        // instead of the host's plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The fragment component's side for ListingClinicInformationFragment: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface InjectedFragmentInjector {
        void inject(ListingClinicInformationFragment fragment);
    }
}
