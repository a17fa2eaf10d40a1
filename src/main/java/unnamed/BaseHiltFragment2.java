/*
 * Fragment base that sets up Hilt injection for ListingFormFragment over the
 * se_fragment_account_info layout. The component manager is created lazily and shared through
 * generatedComponent. A wrapper around the host context is built once; getContext returns it, and
 * views are inflated with a wrapper bound to this fragment. On attach, the code checks that the
 * fragment stays bound to one activity, ensures the wrapper exists and injects members once per
 * instance.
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

public abstract class BaseHiltFragment2 extends BankIdFragment2 implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment2() {
        super(R.layout.se_fragment_account_info);
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking on componentLock. The volatile field lets threads that
        // already see a manager skip the lock, and the second check stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and null is returned. If the get-context fix is
        // disabled, the wrapper path runs anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper and the fix flag are set together on first use and are not replaced
        // afterwards.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Once the wrapper exists, attaching to a different activity fails with
        // IllegalStateException, because the wrapper still resolves to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag limits member injection to one run, even when both onAttach overloads
        // are called.
        if (!this.injected) {
            this.injected = true;
            ((ListingFormFragmentInjector) generatedComponent()).injectListingFormFragment((ListingFormFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ListingFormFragmentInjector) generatedComponent()).injectListingFormFragment((ListingFormFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper context bound to this fragment rather than the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The fragment component's side for ListingFormFragment: the component is cast to this on
     * attach to fill the @Inject fields once.
     */
    public interface ListingFormFragmentInjector {
        void injectListingFormFragment(ListingFormFragment fragment);
    }
}
