/*
 * Hilt-style base for a DialogFragment that injects the fragment, as CommonInfoDialog, through
 * FragmentBaseInjector.inject on its first attach. Its context is replaced by a wrapper created
 * once in initializeContext, and each onAttach overload builds that wrapper before injecting. The
 * injected flag keeps injection to a single run, and the FragmentComponentManager behind
 * generatedComponent is created lazily under componentLock.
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

public abstract class HiltFragmentBase5 extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean contextInitialized;
   /**
    * Volatile because generatedComponent reads it outside the lock; the second null check inside
    * the lock stops two threads from each creating a manager.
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
         ((FragmentBaseInjector) this.generatedComponent()).inject((CommonInfoDialog) this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A context wrapper left from an earlier attach must point at the same activity; otherwise
      // checkState throws, since such a fragment would have been retained across activities.
      Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         ((FragmentBaseInjector) this.generatedComponent()).inject((CommonInfoDialog) this);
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
      // Before attach, or after detach, the superclass context is null, and so is the result,
      // unless contextInitialized allows the stored wrapper to be returned.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initializeContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // View models created by default go through Hilt's fragment factory, which wraps the
      // superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeContext() {
      // Guarded by the null check, so the wrapper and the flag are set together on the first call
      // only.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Depends on the same superclass context as the wrapper, so it must be read in this call.
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater's context lets views inflated for this dialog resolve the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
