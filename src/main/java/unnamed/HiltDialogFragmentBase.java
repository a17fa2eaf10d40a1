/*
 * Base for a dialog fragment that gets its dependency component lazily and injects into itself
 * once, on the first onAttach. getContext and onGetLayoutInflater hand out wrappers around the
 * component context, so lookups and inflated views go through it. generatedComponent creates the
 * component manager under double-checked locking on the volatile field, so concurrent callers
 * share one instance. The instance must also be a ProfileSelectionFragment, because injection
 * casts this to that type and would otherwise throw ClassCastException.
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

public abstract class HiltDialogFragmentBase
extends BankIdFragment2
implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock once the manager exists. The second check inside the
        // lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Built once from the host context. The flag is read at the same time and decides whether
        // getContext may return the wrapper before the fragment has a host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no host context, unless the flag set in
        // ensureComponentContext allows otherwise.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Fails if this fragment was attached before to a different activity, because the cached
        // wrapper would point at the old one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // Both onAttach overloads share this flag, so injection runs once even when both are
        // called.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((DialogFragmentInjector) this.generatedComponent()).inject((ProfileSelectionFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((DialogFragmentInjector) this.generatedComponent()).inject((ProfileSelectionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-context wrapper so that views inflated by this
        // fragment can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The fragment component's side for ProfileSelectionFragment: the component is cast to this
     * on attach to fill the @Inject fields once.
     */
    public interface DialogFragmentInjector {
        void inject(ProfileSelectionFragment fragment);
    }
}
