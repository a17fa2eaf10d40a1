/*
 * Hilt base for a tab-bar fragment: it wraps the fragment's context with a component-aware
 * ContextWrapper, creates a FragmentComponentManager lazily, and injects the fragment once on its
 * first attach. Both onAttach overloads end with the same wrap-then-inject steps. The layout
 * inflater and the default ViewModel factory are routed through Hilt as well. The injection call
 * casts this to PharmacyFragment, so any subclass that is not a PharmacyFragment gets a
 * ClassCastException on attach.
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

public abstract class HiltFragment3 extends TabBarFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextInjectable;
    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment3() {
        super(2131558527);
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller that finds the manager null creates it
        // under componentLock, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the fragment has no host context and the get-context flag is
        // false. Otherwise the cached component wrapper is returned.
        if (super.getContext() == null && !this.contextInjectable) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is built once. Both fields are set together here, so contextInjectable
            // stays false until the first wrap.
            this.contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag stops a second attach from injecting the same fragment again.
        if (!this.injected) {
            this.injected = true;
            ((PharmacyFragmentInjector) generatedComponent()).injectPharmacyFragment((PharmacyFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to the same activity. A different
        // activity makes the check below throw.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyFragmentInjector) generatedComponent()).injectPharmacyFragment((PharmacyFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component wrapper gives inflated views access to the
        // fragment's Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
