/*
 * Fragment base class that provides Hilt dependency injection. On attach it wraps the host context
 * for the component manager and injects the fragment once. It builds a single component manager on
 * demand with double-checked locking, and routes getContext, the layout inflater and the default
 * view model factory through Hilt wrappers.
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

public abstract class HiltFragment7 extends EdgeToEdgeFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    public boolean contextAvailable;
    public boolean injected = false;
    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The injected flag makes injection happen only once, even if both onAttach overloads run
        // for the same attach.
        if (!injected) {
            injected = true;
            ((FragmentInjector7) generatedComponent()).inject((InjectableFragment7) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper le = contextWrapper;
        // Rejects attaching to a different activity, because the cached wrapper stays tied to the
        // context of the first activity.
        Preconditions.checkState(le == null || FragmentComponentManager.findActivity(le) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector7) generatedComponent()).inject((InjectableFragment7) this);
        }
    }

    public final void ensureContext() {
        // The wrapper is built once and reused. contextAvailable records whether the framework's
        // getContext fix flag is disabled for this context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no base context, unless contextAvailable was set
        // during attach.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so views inflated through it use
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
