/*
 * Hilt base for a fragment that is cast to ScreenFragment: the first attach builds the component's
 * wrapper context and then injects the fragment exactly once through the fragment component. The
 * component manager is created lazily under a lock, and getContext, the layout inflater and the
 * default view-model factory are routed through Hilt so views and view models see the injected
 * bindings. A subclass that is not a ScreenFragment fails at the injection cast.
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

public abstract class HiltSupportFragment2 extends TabBarFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextNeedsWrapper;
    /**
     * Volatile so a manager built inside the double-checked lock in generatedComponent is seen
     * fully built by other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against the second onAttach overload injecting again during the same attach.
        if (!this.injected) {
            this.injected = true;
            ((ScreenFragmentInjector) generatedComponent()).injectScreenFragment((ScreenFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Fails fast when a retained fragment comes back on a different activity than its stored
        // wrapper points to.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ScreenFragmentInjector) generatedComponent()).injectScreenFragment((ScreenFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Gives null after the host context is gone unless the flag from ensureContextWrapper asks
        // for the wrapper to be kept.
        if (super.getContext() == null && !this.contextNeedsWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Created once per instance; later calls keep the wrapper built on the first attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the Hilt wrapper and so can receive injection from
        // this component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The fragment component's side for ScreenFragment: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface ScreenFragmentInjector {
        void injectScreenFragment(ScreenFragment fragment);
    }
}
