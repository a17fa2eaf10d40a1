/*
 * Fragment base that creates its dependency component lazily and injects itself once, on the first
 * attach. Both onAttach overloads create the component context through ensureComponentContext
 * before injecting. getContext, the layout inflater and the view model factory all go through
 * component wrapping. The Activity overload also checks that an existing wrapper belongs to the
 * same activity.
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

/** Base fragment that injects itself through its component when attached. */
public abstract class HiltFragment2 extends TabBarFragment implements GeneratedComponentManager {

  /**
   * Volatile, so the double-checked creation in getComponent publishes the manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Prevents a second injection when both onAttach overloads run.
   */
  public boolean injectionDone = false;
  /**
   * Set from FragmentGetContextFix; while false, getContext returns null whenever the base context
   * is null.
   */
  public boolean contextChecked;

  /**
   * Created once and kept, so later attaches reuse the same wrapper.
   */
  public ContextWrapper componentContext;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ((FragmentInjector) getComponent()).inject((InjectableFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper from an earlier attach must wrap this same activity, or the state check fails.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ((FragmentInjector) getComponent()).inject((InjectableFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent();
  }

  public final Object getComponent() {
    // Double-checked locking: only the first caller that gets the lock creates the manager.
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
    // With contextChecked true, the wrapper is returned even after the base context is gone.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      // Computed from the base context at the same moment the wrapper is made.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a context wrapped for this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

}
