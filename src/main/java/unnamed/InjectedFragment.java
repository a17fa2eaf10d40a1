package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Injects dependencies on first attach and hands out a wrapped context so lookups see the
 * component.
 */
public abstract class InjectedFragment extends BankIdFragment2 implements lu0 {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean hasContext;
    public boolean injected;

    public InjectedFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContext() {
        // The wrapper is created only once. Later attaches reuse it, so the first context is kept.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.hasContext = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run for one attach, so this flag limits injection to a
        // single call.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) I()).inject((InjectionTarget) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the component-aware context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object I() {
        // Double-checked locking. The volatile field makes other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.I();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was ever valid.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final Ze2.V getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Fails when the fragment is attached to a different activity than the existing wrapper
        // holds.
        ChatHelpers2.checkState(componentContextWrapper == null || ComponentManager.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) I()).inject((InjectionTarget) this);
        }
    }
}
