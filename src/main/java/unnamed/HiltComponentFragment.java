/*
 * Hilt base fragment that lazily wraps the fragment context, creates one component manager per
 * instance and injects through ResultListener5 on the first attach. Both onAttach overloads build
 * the wrapper before injecting, and the injected flag keeps injection to once, because both can
 * run for one attach. getContext, the layout inflater and the view-model factory are all routed
 * through the Hilt wrapper or factory.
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

public abstract class HiltComponentFragment extends TabBarFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Set alongside the wrapper; when true, getContext keeps returning the wrapper even once the
     * base context is null.
     */
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The cast means that only a RemoveAccountFragment can be injected; any other subclass
        // throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((ResultListener5) generatedComponent()).handle((RemoveAccountFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach, before any wrapper exists, always passes. Attaching again to a different
        // activity fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ResultListener5) generatedComponent()).handle((RemoveAccountFragment) this);
        }
    }

    public HiltComponentFragment() {
        super(0);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock so only one FragmentComponentManager is created. Volatile
        // publishes it to other threads.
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
        // Returns null only when the base context is gone and contextAvailable is false.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once from the base context at the first call; later calls keep this same
            // wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The getContext fix flag is read for that same context and decides later null returns
            // from getContext.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a Hilt context wrapper, so views inflated through it see the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
