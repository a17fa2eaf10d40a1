/*
 * The component manager is built lazily under a double-checked lock and shared by injection,
 * getContext and the inflater wrapping, so every context the fragment hands out resolves through
 * one component. The context wrapper is created once from the host context at first attach and
 * then reused. The injected flag keeps injection to one call even if both onAttach overloads run.
 * The activity overload rejects a second attach to a different activity.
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

/**
 * The tab screens' base under the name their Kotlin fragments extend, on TabBarFragment. It is
 * their Hilt base too: it wraps the context in the fragment component's context and has the
 * component inject the fragment once, on attach.
 */
public abstract class BaseFragment extends TabBarFragment implements GeneratedComponentManager {
    /**
     * Built once by ensureContextWrapper and returned by getContext from then on; a later attach
     * compares its activity against the new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from the fix flag only when the wrapper is built; when true, getContext still returns
     * the wrapper after the host context is gone.
     */
    public boolean contextAvailable;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Only the first attach injects; later attaches still call ensureContextWrapper but skip
        // this block.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectBaseFragment(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so any existing wrapper must belong to this activity or the check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectBaseFragment(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach or after detach unless contextAvailable was set true when the
        // wrapper was built.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate, so view models are created
        // through the component-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only together with the wrapper, so it reflects the context present at first
            // attach.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapped context so views inflated by this fragment resolve
        // through the fragment component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The fragment component's side for the fragments on this base: it fills each one's @Inject
     * fields by its type.
     */
    public interface FragmentInjector {
        /**
         * Called from both onAttach overloads, at most once per fragment because of the injected
         * flag.
         */
        void injectBaseFragment(BaseFragment fragment);
    }
}
