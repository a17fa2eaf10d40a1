/*
 * Hooks Hilt injection into a fragment's attach. The first onAttach wraps the host context and
 * injects through FragmentInjector, casting itself to InjectedFragment, so the concrete class must
 * be an InjectedFragment. The FragmentComponentManager is built once, on demand, under
 * componentLock. getContext, inflater creation and the view-model factory all defer to the Hilt
 * wrapper and factory.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBaseGenerated extends BankIdFragment2
    implements GeneratedComponentManager {
  /**
   * Volatile so that a manager created under the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * True when the getContext fix flag is disabled, which keeps getContext returning the wrapper
   * without a base context.
   */
  public boolean contextReady;
  public ContextWrapper contextWrapper;
  /**
   * Set on the first attach so that fields are injected only once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((InjectedFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity than the one the wrapper was built for fails this check.
    boolean valid = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((InjectedFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock for speed and again under it, so only one manager is ever
    // created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Runs its body only while no wrapper exists, so the wrapper and the flag are fixed at first
   * attach.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null, unless contextReady is set.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply the factory, built on the fragment's own default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
