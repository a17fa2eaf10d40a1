/*
 * Hilt base for AssetBottomSheetDialogFragment built on the Material bottom sheet: attaching wraps
 * the context with Hilt's component wrapper and injects the fragment once through a lazily built
 * component. getContext, the layout inflater and the default ViewModel factory are routed through
 * Hilt, so sheet content and ViewModels see the injected graph. The nested interface is the
 * component type that the attach code casts to.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContext and returned by getContext afterwards; it also serves as a
     * record of the activity first attached to.
     */
    public ContextWrapper componentContext;
    /**
     * From Hilt's getContext-fix flag; when true, getContext still returns the wrapper after the
     * base context is cleared.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation below never exposes a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            // The flag is set first; the component must implement AssetBottomSheetInjector, and
            // this must be an AssetBottomSheetDialogFragment for the cast.
            this.injected = true;
            ((AssetBottomSheetInjector) generatedComponent()).inject((AssetBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Throws IllegalStateException if the existing wrapper's activity differs from the one now
        // attaching, which happens when a retained fragment moves.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            // Same single-injection step as the Context overload, for the case where this overload
            // runs first.
            this.injected = true;
            ((AssetBottomSheetInjector) generatedComponent()).inject((AssetBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: one manager per fragment, without locking on
        // later calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is absent and the flag is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected ViewModels resolve from this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // Reads the base context through super, because this class's getContext calls back
            // into ensureContext.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The fragment component's side for AssetBottomSheetDialogFragment: the component is cast to
     * this on attach to fill its @Inject fields once.
     */
    public interface AssetBottomSheetInjector {
        void inject(AssetBottomSheetDialogFragment fragment);
    }
}
