/*
 * Registers predictive-back callbacks on the OnBackInvokedDispatcher found from a view and
 * forwards them to a BackProgressHandler. The constructor picks a CallbackStrategy by SDK level.
 * register creates at most one callback until unregister clears it. The animation variant also
 * forwards start, progress and cancel events while a callback is registered.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PredictiveBackHelper {

  @NonNull
  public final BackProgressHandler behavior;

  @NonNull
  public final View layout;
  /**
   * This is null below SDK 33, so it has to be checked before register or unregister is called.
   */
  public final CallbackStrategy strategy;

  public static class CallbackStrategy {

    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(@NonNull final BackProgressHandler value) {
      return new OnBackInvokedCallback() {
        @Override
        public final void onBackInvoked() {
          value.handleBackInvoked();
        }
      };
    }

    public void register(@NonNull final BackProgressHandler value, @NonNull final View layout, final boolean flag) {
      // A second register while a callback is held does nothing, so the dispatcher never receives
      // two callbacks from one strategy.
      if (this.callback != null) {
        return;
      }
      final OnBackInvokedDispatcher build = layout.findOnBackInvokedDispatcher();
      // Without a dispatcher the callback stays null, so a later register can try again.
      if (build == null) {
        return;
      }
      int n = 0;
      if (flag) {
        n = 1000000;
      }
      this.callback = this.createCallback(value);
      build.registerOnBackInvokedCallback(n, this.callback);
    }

    public void unregister(@NonNull final View view) {
      final OnBackInvokedDispatcher build = view.findOnBackInvokedDispatcher();
      // If no dispatcher is found, the callback is kept, so the guarded animation events still
      // pass and register stays a no-op.
      if (build == null) {
        return;
      }
      build.unregisterOnBackInvokedCallback(this.callback);
      this.callback = null;
    }
  }

  public static final class BackAnimationCallbackImpl extends CallbackStrategy {
    @Override
    public final OnBackInvokedCallback createCallback(@NonNull final BackProgressHandler value) {
      return new OnBackAnimationCallback() {
        @Override
        public final void onBackCancelled() {
          // Start, progress and cancel events pass only while callback is non-null, that is, after
          // register and before unregister; onBackInvoked is forwarded unconditionally.
          if (BackAnimationCallbackImpl.this.callback != null) {
            value.cancelBackProgress();
          }
        }

        @Override
        public final void onBackInvoked() {
          value.handleBackInvoked();
        }

        @Override
        public final void onBackProgressed(@NonNull final BackEvent backEvent) {
          if (BackAnimationCallbackImpl.this.callback != null) {
            value.updateBackProgress(new BackEventData(backEvent));
          }
        }

        @Override
        public final void onBackStarted(@NonNull final BackEvent backEvent) {
          if (BackAnimationCallbackImpl.this.callback != null) {
            value.startBackProgress(new BackEventData(backEvent));
          }
        }
      };
    }
  }

  public PredictiveBackHelper(@NonNull final BottomSheetBehavior behavior, @NonNull final FrameLayout layout) {
    int n = Build.VERSION.SDK_INT;
    CallbackStrategy strategy;
    // SDK 34 and later get the callback with progress events, while SDK 33 gets only the invoke
    // callback.
    if (n >= 34) {
      strategy = new BackAnimationCallbackImpl();
    } else if (n >= 33) {
      strategy = new CallbackStrategy();
    } else {
      strategy = null;
    }
    this.strategy = strategy;
    this.behavior = behavior;
    this.layout = layout;
  }
}
