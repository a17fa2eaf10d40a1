package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltSupportFragmentBase extends BankIdFragment2 implements GeneratedComponentManager {

    public ComponentContextWrapper contextWrapper;
    public boolean isLegacyContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile componentManager and the second null test under
     * componentLock give exactly one ComponentManager per fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns null while unattached, unless the base context is legacy. Otherwise it hands out the
     * component-aware wrapper.
     */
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
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only on first call. It uses super.getContext() because calling the
     * overridden getContext() here would loop back into this method.
     */
    public final void initHelper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            isLegacyContext = ContextUtils.isLegacyContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * The injected guard runs inject once even when both onAttach variants fire. The cast requires
     * this object to be a BookingFragment2.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHelper();
        if (!injected) {
            injected = true;
            BookingFragmentInjector injector = (BookingFragmentInjector) generatedComponent();
            injector.inject((BookingFragment2) this);
        }
    }

    /**
     * A second attach must use the same activity the wrapper was built from, or checkState fails.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        ChatHelpers2.checkState(wrapper == null || ComponentManager.contextOf(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHelper();
        if (!injected) {
            injected = true;
            BookingFragmentInjector injector = (BookingFragmentInjector) generatedComponent();
            injector.inject((BookingFragment2) this);
        }
    }
}
