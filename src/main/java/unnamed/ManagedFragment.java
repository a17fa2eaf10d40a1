/*
 * Hilt base for a Compose fragment that creates its dependency component lazily, hands out a
 * context wrapper bound to that component, and injects the concrete ComposeFragment3 when it first
 * attaches. On attach it first prepares the wrapper, then injects through the component cast to
 * ComposeFragment3Injector, and the injected flag limits this to once per instance. Layout
 * inflation and the default view-model factory are both routed through the component as well.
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

public abstract class ManagedFragment extends TabBarFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextFromParent;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager = null;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            // The flag is set before the call, so a second attach on this instance never injects
            // again.
            this.injected = true;
            ((ComposeFragment3Injector) generatedComponent()).injectComposeFragment3((ComposeFragment3) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Fails if an earlier attach wrapped a different activity, because the wrapper is built
        // once and would otherwise still point at the old one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ComposeFragment3Injector) generatedComponent()).injectComposeFragment3((ComposeFragment3) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Once the manager exists, the volatile read skips locking; the repeat check under
        // componentLock keeps two racing threads from building two managers.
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
        // Returns null when the fragment is not attached, unless the fix flag captured in
        // initComponentContext() asks for the wrapper anyway.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models created for this fragment be supplied from its component while keeping
        // the base factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the base context at the same moment the wrapper is first made,
            // and neither changes afterwards.
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper context lets views inflated for this fragment
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The fragment component's side for ComposeFragment3: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface ComposeFragment3Injector {
        void injectComposeFragment3(ComposeFragment3 fragment);
    }
}
