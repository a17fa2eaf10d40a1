/*
 * Hilt base for BookingFragment2 that lazily creates the fragment component and hands out a
 * context wrapper built from the base context, so the component is reachable from views. It
 * injects the fragment's members once. Both onAttach overloads run initHelper and then, guarded by
 * injected, cast the component to BookingFragmentInjector and inject this instance. The Activity
 * overload first checks that any existing wrapper belongs to that activity. The view-model factory
 * is routed through Hilt's fragment factory.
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

public abstract class HiltSupportFragmentBase extends BankIdFragment2 implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean isLegacyContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field. The unlocked test skips the lock once the
        // manager is built, and the locked retest stops two threads from each creating one.
        if (componentManager == null) {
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
        if (super.getContext() == null && !isLegacyContext) {
            return null;
        } else {
            initHelper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initHelper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first made, so the legacy flag follows the first
            // base context seen.
            isLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so the views it inflates see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHelper();
        // The flag is set before injecting, so whichever onAttach overload runs first injects and
        // the other skips.
        if (!injected) {
            injected = true;
            BookingFragmentInjector injector = (BookingFragmentInjector) generatedComponent();
            injector.inject((BookingFragment2) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHelper();
        if (!injected) {
            injected = true;
            BookingFragmentInjector injector = (BookingFragmentInjector) generatedComponent();
            injector.inject((BookingFragment2) this);
        }
    }
}
