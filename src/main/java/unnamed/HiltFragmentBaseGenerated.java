package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Builds its component lazily and injects once, whichever onAttach overload runs first.
 */
public abstract class HiltFragmentBaseGenerated extends BankIdFragment2
    implements GeneratedComponentManager {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean contextReady;
  public ComponentContextWrapper contextWrapper;
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // injected stops the second onAttach overload from injecting again.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((InjectedFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching is allowed only for the same activity the current wrapper unwraps to; otherwise
    // checkState fails.
    boolean valid = contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity;
    ChatHelpers2.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((InjectedFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock; volatile makes the published manager visible to
    // other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = new ComponentContextWrapper(super.getContext(), this);
      contextReady = ContextUtils.isWatchDevice(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when the base context is null and contextReady is false.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper with this fragment as context.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }
}
