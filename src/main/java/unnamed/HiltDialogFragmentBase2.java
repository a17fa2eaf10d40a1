/*
 * Hilt-style base for a BankIdFragment2 that wraps the fragment's context so lookups go through a
 * FragmentComponentManager. On first attach it injects the fragment by passing it, as
 * ContentFragment2, to the generated component's onUpdate. Both onAttach overloads share
 * initializeContext and the injected flag, so whichever overload the platform calls, the wrapper
 * is built once and injection runs once. The component manager is created lazily under
 * double-checked locking.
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

public abstract class HiltDialogFragmentBase2 extends BankIdFragment2 implements GeneratedComponentManager {
   public boolean contextInitialized;
   public ContextWrapper componentContext;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager;
    * componentLock guards its creation.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         ((ResultCallback3) this.generatedComponent()).onUpdate((ContentFragment2) this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A retained fragment reattached to another activity would keep a wrapper tied to the old
      // one, so a mismatch throws IllegalStateException here.
      Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         ((ResultCallback3) this.generatedComponent()).onUpdate((ContentFragment2) this);
      }
   }

   @Override
   public final Object generatedComponent() {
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
      // With no host context, null is returned unless contextInitialized is true; in that case the
      // wrapper built earlier is still returned.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initializeContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Sends default view-model creation through Hilt's fragment factory, with the superclass
      // factory as its fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeContext() {
      // Only the first call builds the wrapper; later calls keep it, so injected objects keep
      // seeing the same context.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Records the get-context fix flag; getContext uses it to decide whether the wrapper may
         // still be returned after the host context is gone.
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a wrapped context so that views inflated through it can also
      // reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
