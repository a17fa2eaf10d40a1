/*
 * A Hilt base fragment that lazily creates a FragmentComponentManager, wraps the fragment's
 * context and layout inflater in Hilt context wrappers, and injects itself as a
 * ComposeScreenFragment2 on first attach. Both onAttach overloads call ensureContext before
 * injecting, so the wrapper exists by injection time. The injected flag limits injection to once
 * per instance. generatedComponent uses double-checked locking on a volatile field so that one
 * manager is shared.
 */
package unnamed;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment2 extends FragmentBase implements GeneratedComponentManager {

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean contextReady;
    /**
     * The wrapper around the host context, created once by ensureContext; it is null until the
     * first attach.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that the unsynchronized first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager activityComponent;
    public final Object lock = new Object();
    /**
     * Keeps injection to once when both onAttach overloads run or attach repeats.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Injection requires this instance to be a ComposeScreenFragment2 and the component to
        // implement the nested injector interface.
        if (!this.injected) {
            this.injected = true;
            ((ComposeScreenFragment2Injector) generatedComponent()).injectComposeScreenFragment2((ComposeScreenFragment2) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Throws if the fragment is attached again to a different activity, since the wrapper and
        // the injected members belong to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((ComposeScreenFragment2Injector) generatedComponent()).injectComposeScreenFragment2((ComposeScreenFragment2) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.activityComponent == null) {
            synchronized (this.lock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context and the flag is still false, so this returns null
        // rather than wrapping a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Only matters later: once the host context is null, this flag decides whether
            // getContext returns null or the existing wrapper.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt wrapper context so that inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The fragment component's side for ComposeScreenFragment2: the component is cast to this on
     * attach.
     */
    public interface ComposeScreenFragment2Injector {
        void injectComposeScreenFragment2(ComposeScreenFragment2 fragment);
    }
}
