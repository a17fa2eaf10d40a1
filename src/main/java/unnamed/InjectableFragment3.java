/*
 * Hilt plumbing for a tab-bar fragment. Both onAttach variants set up the context wrapper before
 * asking generatedComponent for the component and casting it to FragmentComponent to fill
 * ParametersFragment's fields. getContext and onGetLayoutInflater hand out the wrapper in place of
 * the host context.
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

/**
 * Base fragment that builds its component lazily. It wraps its context and layout inflater with
 * ContextWrapper and injects once on the first attach.
 */
public abstract class InjectableFragment3 extends TabBarFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public final Object lock;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Holds the FragmentGetContextFix flag; when it is true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean injectedContext;
    public boolean injected;

    public InjectableFragment3() {
        super(0);
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller that finds the field null creates the
        // manager, and later calls skip the lock.
        if (this.generatedComponent == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, there is no host context, so
        // null is returned instead of the wrapper.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context superContext = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
            // The flag is read only once, when the wrapper is first built.
            this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Setting injected first stops a repeated attach from injecting twice; the cast means any
        // subclass other than ParametersFragment fails here with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((ParametersFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // A fragment reattached to a different activity would keep a wrapper bound to the old one;
        // checkState throws with this message in that case.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, message);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((ParametersFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper, so views inflated for this fragment see the
        // component-backed context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The fragment component's side for ParametersFragment: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface FragmentComponent {
        void injectFragment(ParametersFragment fragment);
    }
}
