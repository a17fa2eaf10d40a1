/*
 * Connects a fragment to Hilt. It builds its component lazily, wraps the host context so lookups
 * resolve through that component, and injects the fields of the ComposeScreenFragment it casts
 * itself to, once, during attach. Both onAttach overloads create the context wrapper before
 * injecting. The wrapper also backs getContext and the layout inflater, and the default ViewModel
 * factory is replaced by the Hilt one built on the superclass factory.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment8 extends TabBarFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, created once in ensureComponentManager and then kept.
     */
    public ContextWrapper componentManager;
    /**
     * Set from the Hilt flag when the wrapper is made; when true, getContext returns the wrapper
     * even after the host context is gone.
     */
    public boolean contextWrapperDisabled;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection, since both onAttach overloads may run for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ComposeScreenFragmentInjector) generatedComponent()).injectComposeScreenFragment((ComposeScreenFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must be to the same activity the existing wrapper was built from;
        // otherwise checkState throws.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ComposeScreenFragmentInjector) generatedComponent()).injectComposeScreenFragment((ComposeScreenFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless the flag was read as disabled.
        if (super.getContext() == null && !contextWrapperDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // The first call wins: the wrapper and the flag come from whatever host context exists
            // at that moment.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of the original inflater, so the views it inflates
        // see the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The fragment component's side for ComposeScreenFragment: the component is cast to this on
     * attach to fill its @Inject fields once.
     */
    public interface ComposeScreenFragmentInjector {
        void injectComposeScreenFragment(ComposeScreenFragment fragment);
    }
}
