/*
 * Base fragment that ties itself to Hilt by lazily building one FragmentComponentManager and
 * wrapping the host context in a component context wrapper. It then passes itself once to the
 * generated component's dispatch. Both onAttach overloads call initializeComponentContext before
 * dispatching, so the wrapper exists first. The injected flag keeps dispatch to a single run even
 * when both overloads fire. getContext and onGetLayoutInflater hand out wrapped contexts.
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

public abstract class HiltFragment extends BankIdFragment2 implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so that a manager published under componentLock is seen by threads that skip the
    * lock on the fast path.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
    * returning the wrapper even while super.getContext() is null.
    */
   public boolean hasContextAttached;
   public boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((ResultDispatcher4)this.generatedComponent()).dispatch((BankIdFragment6)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // A first attach, with no wrapper yet, always passes. A later attach passes only when
      // FragmentComponentManager.findActivity of the wrapper is this activity.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Preconditions.checkState throws IllegalStateException with this message when sameContext
      // is false.
      Preconditions.checkState(
         sameContext,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((ResultDispatcher4)this.generatedComponent()).dispatch((BankIdFragment6)this);
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The second null check inside the lock stops two racing threads from each building a
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no host context and the fix flag was not set.
      if (super.getContext() == null && !this.hasContextAttached) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      if (this.contextWrapper == null) {
         // Built from super.getContext(). Calling this class's getContext here would re-enter this
         // method before the wrapper is assigned.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext returns an inflater bound to the component wrapper, so inflated views get
      // that context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
