/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. On attach it lazily wraps
 * the host context in a FragmentComponentManager context wrapper. It then injects itself once
 * through the component from generatedComponent, whose manager is built on first use under a lock.
 * getContext and onGetLayoutInflater hand out the wrapped context so lookups go through the Hilt
 * component, and Hilt's default factories wrap the view model factory. Subclasses must implement
 * InjectableFragment, since inject casts this to it.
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

public abstract class HiltFragmentBase2 extends EdgeToEdgeFragment implements GeneratedComponentManager
{
    public volatile FragmentComponentManager componentHolder;
    public final Object lock = new Object();
    // set once the generated injector has run
    public boolean invalidators = false;

    /**
     * Wrapper that getContext returns; ensureComponentManager creates it once and later attaches
     * reuse it.
     */
    public ContextWrapper componentManager;

    /**
     * Result of Hilt's getContext-fix flag check, read by getContext.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // FragmentComponentManager without taking the lock.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before a base context exists, this returns null unless ensureComponentManager set
        // injected. Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.injected) {
            return null;
        }

        this.ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // The flag limits injection to the first attach; later attaches keep the members already
        // injected.
        if (!this.invalidators) {
            this.invalidators = true;
            ((FragmentInjector)this.generatedComponent()).inject((InjectableFragment)this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContextWrapper = this.componentManager;
        // If a wrapper exists from an earlier attach, its activity must be this activity, or
        // checkState throws with the message below.
        boolean b = true;
        if (componentContextWrapper != null) {
            b = (FragmentComponentManager.findActivity(componentContextWrapper) == activity && b);
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.invalidators) {
            this.invalidators = true;
            ((FragmentInjector)this.generatedComponent()).inject((InjectableFragment)this);
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Uses super.getContext because this class's getContext returns the wrapper itself.
            final Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper context, so inflated views resolve through the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
