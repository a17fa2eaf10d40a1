package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment extends TabBarFragment implements GeneratedComponentManager {

  public volatile ComponentManager componentManager;
  public final Object componentLock = new Object();
  public ComponentContextWrapper componentContext;
  public boolean injected = false;
  public boolean hasBaseContext;

  /**
   * The volatile field plus the lock ensure that only one ComponentManager is built, even when
   * threads race on the first call.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.get();
  }

  /**
   * The injected flag keeps injection to once, even when both onAttach overloads run for the same
   * attach.
   */
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if(!injected){
      injected = true;
      Injector impl = (Injector) generatedComponent();
      impl.inject((InjectableFragment) this);
    }
  }

  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to another activity is rejected, because componentContext keeps wrapping the
    // first context.
    ChatHelpers2.checkState((componentContext == null
            || ComponentManager.unwrapActivity(componentContext) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeContext();
    if(!injected){
      injected = true;
      Injector impl = (Injector) generatedComponent();
      impl.inject((InjectableFragment) this);
    }
  }

  /**
   * Before attach and without a base context, returns null; otherwise returns the component
   * wrapper, built on first use.
   */
  @Override
  public final Context getContext() {
    if(super.getContext() == null && !hasBaseContext){
      return null;
    }else{
      initializeContext();
      return componentContext;
    }
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrapFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void initializeContext(){
    if(componentContext == null){
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      hasBaseContext = ContextUtils.isBaseContext(super.getContext());
    }
  }

  /**
   * Clones the inflater into a component wrapper so inflated views see the component's context.
   */
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(new ComponentContextWrapper(cloned, this));
  }
}
