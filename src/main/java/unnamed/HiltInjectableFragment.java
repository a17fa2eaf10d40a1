/*
 * Base fragment that wires in Hilt injection. On attach it wraps the host context in a component
 * context and injects the fragment once through the IkbtProgramFragmentInjector view of a lazily
 * built component. getContext and the layout inflater hand out the wrapped context. Both onAttach
 * overloads share the injected flag, so whichever runs first injects and later calls skip
 * injection.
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

public abstract class HiltInjectableFragment extends BankIdFragment2 implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    /**
     * Volatile plus the lock gives double-checked creation in generatedComponent, so at most one
     * manager is made even under concurrent calls.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((IkbtProgramFragmentInjector) generatedComponent()).inject((IkbtProgramFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        // Built once from the context present at the first call, and the fix flag is read at the
        // same moment; later calls reuse both.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment with no base context reports null; with it disabled,
        // the wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Fails when the fragment is attached again to an activity other than the one the existing
        // wrapper came from.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((IkbtProgramFragmentInjector) generatedComponent()).inject((IkbtProgramFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a component context wrapper, so views it inflates see the same
        // injection context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * The fragment component's side for the fragment on this base: the component is cast to this on
     * attach.
     */
    public interface IkbtProgramFragmentInjector {
        void inject(IkbtProgramFragment fragment);
    }
}
