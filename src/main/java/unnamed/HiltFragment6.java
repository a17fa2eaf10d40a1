/*
 * Hilt base for a fragment that is cast to CategoryResultFragment: on the first attach it builds
 * the component's wrapper context and injects the fragment once through the fragment component.
 * The component manager is created lazily under a lock, and getContext, the layout inflater and
 * the default view-model factory all go through Hilt so injected dependencies reach views and view
 * models. A subclass that is not a CategoryResultFragment fails at the injection cast.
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

public abstract class HiltFragment6 extends BankIdFragment2 implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextNeedsWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // time.
        if (!this.injected) {
            this.injected = true;
            ((CategoryResultFragmentInjector) generatedComponent()).injectCategoryResultFragment((CategoryResultFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A retained fragment reattached to another activity would keep the wrapper for the old
        // one; this check fails fast in that case.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CategoryResultFragmentInjector) generatedComponent()).injectCategoryResultFragment((CategoryResultFragment) this);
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
        // Returns null once the host context is gone, unless the flag read in ensureContextWrapper
        // says to keep handing out the wrapper.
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
        // The wrapper is built only once per instance, so later calls reuse the context captured
        // on the first attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper so views inflated from it can be injected
        // from this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The fragment component's side for CategoryResultFragment: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface CategoryResultFragmentInjector {
        void injectCategoryResultFragment(CategoryResultFragment fragment);
    }
}
