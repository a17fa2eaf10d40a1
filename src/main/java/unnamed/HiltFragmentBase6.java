/*
 * Hilt base for a fragment that wraps the base context so the fragment component is reachable from
 * it, builds that component lazily, and injects WebViewFragment members once. Both onAttach
 * overloads call initHelper and then, guarded by the injected flag, cast the component to
 * WebViewFragmentInjector and inject this instance. getContext and onGetLayoutInflater hand out
 * wrapped contexts instead of the raw one. The view-model factory is routed through Hilt's
 * fragment factory.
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

public abstract class HiltFragmentBase6 extends BankIdFragment2 implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Captured together with contextWrapper. When true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean isLegacyContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs first injects and later attach
     * calls skip it.
     */
    public boolean injected = false;

    /**
     * Double-checked locking: componentManager is volatile, and the second null test under
     * componentLock stops two threads from each building a FragmentComponentManager.
     */
    @Override
    public final Object generatedComponent() {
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
        // With no base context and the fix enabled, null is returned rather than a stale wrapper.
        // In legacy mode the wrapper is returned regardless.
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
            isLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHelper();
        if (!injected) {
            injected = true;
            // The cast requires the generated component to implement WebViewFragmentInjector and
            // this instance to be a WebViewFragment; otherwise it throws ClassCastException.
            WebViewFragmentInjector injector = (WebViewFragmentInjector) generatedComponent();
            injector.inject((WebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when an earlier attach wrapped a different activity. A
        // first attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHelper();
        if (!injected) {
            injected = true;
            WebViewFragmentInjector injector = (WebViewFragmentInjector) generatedComponent();
            injector.inject((WebViewFragment) this);
        }
    }

    /**
     * The fragment component's side for WebViewFragment: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface WebViewFragmentInjector {
        void inject(WebViewFragment fragment);
    }
}
