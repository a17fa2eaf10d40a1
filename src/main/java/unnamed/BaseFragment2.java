/*
 * Fragment base that ties a fragment to a fragment-scoped dependency component and fills the
 * fields of SettingsDialogFragment once. Both onAttach overloads first build componentContext, a
 * wrapper around the host context, and then inject under the injected flag. generatedComponent
 * lazily creates the FragmentComponentManager, and getContext and onGetLayoutInflater hand out
 * that wrapper so lookups and inflated views see the component.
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

public abstract class BaseFragment2 extends TabBarFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean needsContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Casting to SettingsDialogFragment throws ClassCastException for any other subclass.
            this.injected = true;
            ((FragmentComponent) generatedComponent()).inject((SettingsDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper componentContextWrapper = this.componentContext;
        // With no wrapper yet the check passes; otherwise the wrapper must belong to this same
        // activity, since it is built once and never replaced.
        if (!(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity)) {
            sameContext = false;
        }
        // Throws IllegalStateException carrying this message when the fragment is reattached to a
        // different activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).inject((SettingsDialogFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Checked again under componentLock so two racing threads create only one manager;
                // componentManager is volatile so the unlocked first check sees a fully published
                // reference.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless needsContext is set, in which case the earlier
        // wrapper keeps being returned.
        if (super.getContext() == null && !this.needsContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // needsContext is true when the library flag disables the getContext fix.
            this.needsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The fragment component's side for SettingsDialogFragment: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface FragmentComponent {
        void inject(SettingsDialogFragment fragment);
    }
}
