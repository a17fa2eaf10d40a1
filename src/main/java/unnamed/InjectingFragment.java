/*
 * Base fragment that wires Hilt injection into a BankIdFragment. On attach it wraps the host
 * context and lazily builds a FragmentComponentManager. It then injects itself once through
 * IconFragmentInjector. getContext, the layout inflater and the default ViewModel factory all go
 * through that wrapper or component.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BankIdFragment
        implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean parentContextInjected;
    /**
     * volatile so that the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so when both onAttach overloads fire for one attach, injection
     * happens only once.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injectionDone) {
            injectionDone = true;
            ((IconFragmentInjector) this.generatedComponent()).inject((IconFragment) this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails on a reattach to a different activity than the one behind the cached wrapper. A
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injectionDone) {
            injectionDone = true;
            ((IconFragmentInjector) this.generatedComponent()).inject((IconFragment) this);
        }
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the framework flag that getContext later checks when the host context is
            // gone.
            this.parentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking.
        if (componentManager == null) {
            // The volatile field and the lock together ensure only one FragmentComponentManager is created
            // across threads.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, the wrapper is returned only when the stored flag is true;
        // otherwise the result is null.
        if (super.getContext() == null && !parentContextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper bound to this fragment, so views inflated through it get this
        // fragment's context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The fragment component's side for the fragment on this base: the component is cast to this on
     * attach.
     */
    public interface IconFragmentInjector {
        void inject(IconFragment fragment);
    }
}
