/*
 * Hilt base for a fragment that wires dependency injection into the attach lifecycle. On attach it
 * builds a ContextWrapper around the host context. It then injects once, by casting the generated
 * component to FragmentComponent and itself to BankIdLoginFragment, so only a BankIdLoginFragment
 * subclass works. The component manager is created lazily and then shared, and getContext, the
 * layout inflater and the default view-model factory all route through the Hilt wrapper or
 * factory.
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

public abstract class HiltFragmentBase4 extends BankIdFragment2
    implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Holds whether the getContext fix flag is disabled; when true, getContext keeps returning the
   * wrapper even after the fragment has lost its base context.
   */
  public boolean contextReady;
  public ContextWrapper contextWrapper;
  /**
   * Guards injection so a second attach does not inject the fields again.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).inject((BankIdLoginFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity fails here, since the wrapper was built for
    // the first one.
    boolean valid = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).inject((BankIdLoginFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking on every call; the inner check, under the lock, stops two
    // threads from each creating a manager.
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
   * The wrapper is built only once, so later attaches keep the first context.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach, as a plain fragment does, unless the flag held in contextReady
    // is set.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the Hilt wrapper so that views inflated for this fragment see
    // that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The fragment component's side for BankIdLoginFragment: the component is cast to this
   * on attach to fill the @Inject fields once.
   */
  public interface FragmentComponent {
    void inject(BankIdLoginFragment fragment);
  }
}
