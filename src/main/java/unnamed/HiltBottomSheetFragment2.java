/*
 * Hilt-backed bottom sheet dialog fragment base that wraps the fragment's context in a
 * component-aware ContextWrapper, builds its FragmentComponentManager lazily under a lock, and
 * runs injection once on the first attach. Both onAttach overloads create the wrapper before
 * asking for the component, while getContext and onGetLayoutInflater hand out that wrapper. The
 * view-model factory is routed through Hilt's default factories.
 */
package unnamed;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBottomSheetFragment2 extends BottomSheetDialogFragment implements GeneratedComponentManager {
	/**
	 * Created once on first need and kept for the fragment's life; getContext returns it.
	 */
	public ContextWrapper componentManager;
	/**
	 * Set from the context-fix flag; when true, getContext returns the wrapper even before the
	 * base fragment has a context.
	 */
	public boolean customContext;
	/**
	 * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentHolder;
	public final Object componentLock;
	/**
	 * Ensures injection runs once even though both onAttach overloads can fire.
	 */
	public boolean injected;

	public HiltBottomSheetFragment2() {
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public final void onAttach(Context context) {
		// super runs first so super.getContext() is non-null when the wrapper is created.
		super.onAttach(context);
		this.initializeComponentManager();
		if (!this.injected) {
			this.injected = true;
			FragmentInjector injector = (FragmentInjector) this.generatedComponent();
			// The cast throws ClassCastException if any class other than LanguageBottomSheet
			// extends this one.
			LanguageBottomSheet fragment = (LanguageBottomSheet) this;
			// Only a null check on the injector: FragmentInjector declares no methods, so nothing
			// is injected.
			injector.getClass();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper componentContextWrapper = this.componentManager;
		// Attaching again to a different activity than the one the existing wrapper belongs to
		// throws IllegalStateException.
		Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeComponentManager();
		if (!this.injected) {
			this.injected = true;
			FragmentInjector injector = (FragmentInjector) this.generatedComponent();
			LanguageBottomSheet fragment = (LanguageBottomSheet) this;
			injector.getClass();
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the lock is taken only while no manager exists, and the second
		// check stops two threads from each creating one.
		if (this.componentHolder == null) {
			synchronized (this.componentLock) {
				if (this.componentHolder == null) {
					this.componentHolder = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentHolder.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before attach the base context is null, so this returns null unless the fix flag says to
		// go on.
		if (super.getContext() == null && !this.customContext) {
			return null;
		}
		this.initializeComponentManager();
		return this.componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory wraps the base default so Hilt view models can be created for this
		// fragment.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void initializeComponentManager() {
		// Later calls keep the first wrapper, even if the base context has changed since.
		if (this.componentManager == null) {
			this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.customContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the Hilt wrapper so views inflated through it see the
        // fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

	/**
	 * The fragment component's side for LanguageBottomSheet; the sheet has no @Inject fields, so
	 * nothing is called on it.
	 */
	public interface FragmentInjector {
	}
}
