/*
 * Fragment base that injects itself through a Hilt fragment component and hands out contexts that
 * route through that component. The component manager is created lazily under a lock and shared by
 * both onAttach overloads. Those overloads also share one injected flag, so injection happens once
 * however often the fragment attaches. The context wrapper is built once and then reused by
 * getContext. onGetLayoutInflater wraps its own inflater context separately. The default view
 * model factory is replaced with Hilt's fragment factory, which wraps the superclass factory.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment4 extends Fragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean needsWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so a second attach does not inject again.
     */
    public boolean injected = false;

    /**
     * Built on first need and kept for the fragment's lifetime, including after detach.
     */
    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injects this fragment through the generated component on the first attach.
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((BankIdFragment4) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated attach must come from the same activity that the stored wrapper was built
        // around; a different one fails the state check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((BankIdFragment4) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second stops two threads from
        // each creating one.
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
        // Returns null only before any host context exists and while the flag is off; otherwise it
        // returns the wrapper built on first use.
        if (super.getContext() == null && !needsWrapper) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Runs its body only once, so the wrapper and flag reflect the first context seen.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater, so views inflated here resolve through the
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The fragment component's side for the fragment on this base: the component is cast to this on
     * attach.
     */
    public interface FragmentComponent {
        void inject(BankIdFragment4 fragment);
    }
}
