/*
 * Fragment base that wires Hilt injection into the fragment lifecycle. Each onAttach overload
 * wraps the context, builds the component on first use and injects the fragment. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups go through the component. The
 * injected flag keeps a second onAttach from injecting again, and componentContext is created only
 * once, by whichever method asks first.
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

public abstract class HiltBaseFragment extends TabBarFragment implements GeneratedComponentManager {

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper componentContext;
  public boolean injected = false;
  public boolean hasBaseContext;

  /**
   * The volatile field plus the lock ensure that only one FragmentComponentManager is built, even when
   * threads race on the first call.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Both onAttach overloads share this flag, so injection happens once even when the platform
    // calls both.
    if(!injected){
      injected = true;
      Injector impl = (Injector) generatedComponent();
      impl.inject((InjectableFragment) this);
    }
  }

  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity would keep a wrapper bound to the old one, so that case
    // fails at once with an IllegalStateException.
    Preconditions.checkState((componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeContext();
    if(!injected){
      injected = true;
      Injector impl = (Injector) generatedComponent();
      impl.inject((InjectableFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Before attachment the super context is null. Unless the fix flag set hasBaseContext, null is
    // returned instead of building a wrapper around no context.
    if(super.getContext() == null && !hasBaseContext){
      return null;
    }else{
      initializeContext();
      return componentContext;
    }
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void initializeContext(){
    if(componentContext == null){
      // Both values are fixed on the first call; later calls keep the first wrapper even if the
      // base context changes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }
}
