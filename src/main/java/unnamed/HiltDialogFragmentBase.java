package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltDialogFragmentBase
extends BankIdFragment2
implements GeneratedComponentManager {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked read sees a fully built instance. The
        // locked second check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Built once and kept for the fragment's lifetime. injected holds the flag read from the
        // base context when the wrapper was made.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.injected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null rather than wrapping a null base context, unless the
        // stored flag is set.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // The wrapper from the first attach is reused, so a later attach must be to the same
        // activity.
        ChatHelpers2.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // Both onAttach overloads can fire, and this flag makes injection happen only once.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((DialogFragmentInjector) this.generatedComponent()).inject((InjectedDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((DialogFragmentInjector) this.generatedComponent()).inject((InjectedDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A cloned inflater carries the component wrapper, so inflated views resolve their context
        // through it.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
