/*
 * A fragment base that joins Hilt injection. On attach it wraps the host context in a component
 * context, then injects itself through the fragment component. Both onAttach overloads share the
 * injected flag, so injection happens at most once per instance. getContext and the layout
 * inflater hand out the wrapped context, so lookups resolve against the lazily built
 * FragmentComponentManager.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectedFragment extends BankIdFragment2 implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasContext;
    public boolean injected;

    public InjectedFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContext() {
        // Only the first call builds the wrapper, and later attaches reuse it. This is why
        // onAttach(Activity) checks that the activity still matches.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasContext records whether the get-context fix is disabled. When it is, getContext
            // keeps returning the wrapper even after the fragment has lost its own context.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            // The flag is set before injecting, so a later attach skips injection.
            this.injected = true;
            ((Injector) generatedComponent()).injectInjectedFragment(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized first check avoids locking once the manager exists. The volatile
        // field plus the second check inside the lock ensure that only one manager is built.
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
        // Returns null once detached, unless the fix is disabled, in which case the existing
        // wrapper is returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so this throws in that case.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((Injector) generatedComponent()).injectInjectedFragment(this);
        }
    }

    /**
     * The fragment component's side for fragments on this base: the component is cast to this on
     * attach.
     */
    public interface Injector {
        void injectInjectedFragment(InjectedFragment fragment);
    }
}
