/*
 * Fragment base that builds its Hilt component lazily and injects the fragment once, on first
 * attach. Both onAttach overloads wrap the host context in a component-aware ContextWrapper, then
 * cast the component to InjectedFragmentInjector and inject. getContext and the layout inflater
 * hand out wrapped contexts, so lookups from the fragment and its views reach the component. The
 * component manager is created with double-checked locking, and the injected flag keeps a second
 * attach from injecting again.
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

public abstract class GeneratedComponentFragment extends FragmentBase implements GeneratedComponentManager {
   /**
    * Taken from the Hilt flag when the wrapper is built; when true, getContext keeps returning the
    * wrapper even after the host context is gone.
    */
   public boolean contextCreated;
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   /**
    * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Checked again inside the lock, so threads racing past the first check create only
            // one manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no host context and the flag off, as before attach, null is returned rather than a
      // wrapper.
      if (super.getContext() == null && !this.contextCreated) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // Built only once; later calls keep the first wrapper, which is what onAttach(Activity)
      // compares against.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // Set before injecting, so whichever onAttach overload runs first does the injection and the
      // other skips it.
      if (!this.injected) {
         this.injected = true;
         ((InjectedFragmentInjector)this.generatedComponent()).injectFragment((BankIdFragment3)this);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A later attach must resolve to the same activity as the existing wrapper; a retained
      // fragment moved to a new activity fails here.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((InjectedFragmentInjector)this.generatedComponent()).injectFragment((BankIdFragment3)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context that wraps the inflater's, so their lookups also reach the
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * The fragment component's side for the fragment on this base: the component is cast to this on
    * attach.
    */
   public interface InjectedFragmentInjector {
      void injectFragment(BankIdFragment3 fragment);
   }
}
