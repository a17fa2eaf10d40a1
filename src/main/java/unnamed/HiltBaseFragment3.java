/*
 * Hilt base for BankIdFragment: on attach it wraps the context with Hilt's component wrapper and
 * injects the fragment once through a lazily created component. getContext, the layout inflater
 * and the default ViewModel factory are all routed through Hilt so views and ViewModels see the
 * injected graph.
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

public abstract class HiltBaseFragment3 extends EdgeToEdgeFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContext from the base context and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Set from Hilt's getContext-fix flag; when true, getContext keeps returning the wrapper after
     * the base context goes away.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag stops a second injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            // The flag is set before injecting; the component must be a ResultListener2, and this
            // fragment must be a BankIdFragment for the cast to succeed.
            this.injected = true;
            ((ResultListener2) generatedComponent()).onResult((BankIdFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // meaning the fragment was reattached elsewhere.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((ResultListener2) generatedComponent()).onResult((BankIdFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // locked check stops two threads building two managers.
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
        // Returns null only when the base context is gone and the flag is false; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so @HiltViewModel classes can be built from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper so views inflated through it can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
