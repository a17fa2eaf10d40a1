/*
 * Dialog-fragment base that lazily builds an injection component and wraps the fragment's context
 * with it. Both onAttach overloads create the wrapped context through initContext and set the
 * injected flag at most once, and the Activity overload also rejects reattaching to a different
 * activity. generatedComponent builds the FragmentComponentManager at most once using
 * double-checked locking on componentLock. getContext, the layout inflater and the view-model
 * factory all hand out versions tied to that component.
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

public abstract class HiltBaseFragment2 extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {
    /**
     * Declared volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * True when FragmentGetContextFix is disabled; then getContext still returns the wrapper after
     * the host context has gone.
     */
    public boolean contextWrapped;
    public ContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A first attach always passes. Later attaches must resolve to the same activity, or
        // checkState throws with the message below.
        boolean sameContext = context == null || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The flag makes this block run once per instance, even if both overloads are called.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the casts only check the component and fragment types.
            ComponentInjector injector = (ComponentInjector) this.generatedComponent();
            AddressDialogFragment fragment = (AddressDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ComponentInjector injector = (ComponentInjector) this.generatedComponent();
            AddressDialogFragment fragment = (AddressDialogFragment) this;
        }
    }

    public final void initContext() {
        // The wrapper is built only once; later calls keep it even if the host context changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check keeps the usual path free of locking, and the second check inside the
        // lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the fix is enabled, null is returned instead of a
        // wrapper.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the cloned inflater receive the component-wrapped context.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }
}
