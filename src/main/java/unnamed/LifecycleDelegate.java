/*
 * Creates a map view delegate on demand and queues lifecycle listeners until it exists. onCreate
 * merges saved state, initializes the map runtime, asks a creator for a remote delegate, wraps it,
 * hands the wrapper to the created listener and registers the callbacks that were waiting for
 * readiness. createErrorView builds a fallback message and an optional recovery button from Play
 * services availability. removePendingFrom trims queued listeners from the tail.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Base class for delegate implementations of lifecycle interfaces.
 */
public abstract class LifecycleDelegate<T extends DelegateWrapper> {

  public final DelegateCreatedListener helper = new DelegateCreatedListener(this);

  /**
   * Listeners waiting until {@link #delegate} has been created.
   */
  public LinkedList<PendingListener> pendingListeners;

  public T delegate;
  /**
   * Accumulates the saved state from every onCreate call made before the delegate exists.
   */
  public Bundle savedState;

  /**
   * Queues the listener and creates the delegate if it does not exist yet.
   *
   * @param savedInstanceState the saved state from a previous session.
   */
  public final void onCreate(Bundle savedInstanceState, PendingListener listener) {
    // Once a delegate exists, the listener runs at once and nothing is queued or created.
    if (delegate != null) {
      listener.onComplete();
      return;
    }

    if (pendingListeners == null) {
      pendingListeners = new LinkedList<>();
    }
    pendingListeners.add(listener);

    if (savedInstanceState != null) {
      // The first saved bundle is cloned and later ones are merged in with putAll, so a repeated
      // key takes the newer value.
      if (savedState == null) {
        savedState = (Bundle) savedInstanceState.clone();
      } else {
        savedState.putAll(savedInstanceState);
      }
    }

    ((MapLifecycleHelper) this).createdListener = helper;
    // From here on the code reads and writes MapLifecycleHelper fields, so onCreate depends on
    // this being that subclass.
    if (helper != null && ((MapLifecycleHelper) this).delegate == null) {
      try {
        Context initContext = ((MapLifecycleHelper) this).context;
        // Initialization runs under the MapInitializer class lock, so concurrent callers do not
        // initialize at the same time.
        synchronized (MapInitializer.class) {
          MapInitializer.initialize(initContext, 0);
        }
        RemoteCreator creator = CreatorFactory.create(((MapLifecycleHelper) this).context, 0);
        Context context = ((MapLifecycleHelper) this).context;
        IDelegate remote = creator.newMapViewDelegate(new CallbackHandle<>(context), ((MapLifecycleHelper) this).options);

        if (remote == null) {
          // With no remote delegate, the listener stays queued and the pending callbacks are kept.
          return;
        } else {
          ((MapLifecycleHelper) this).createdListener.onDelegateCreated(
              new DelegateWrapper(((MapLifecycleHelper) this).container, remote));

          // delegate is read after onDelegateCreated has run, and each waiting callback is
          // registered on it through a RemoteReadyCallback. The list is then cleared so that no
          // callback is registered twice.
          for (ReadyCallback callback : (ArrayList<ReadyCallback>) ((MapLifecycleHelper) this).pendingCallbacks) {
            DelegateWrapper wrapper = ((MapLifecycleHelper) this).delegate;

            try {
              wrapper.remoteDelegate.registerReadyCallback(new RemoteReadyCallback(callback));
            } catch (RemoteException remoteException) {
              throw new RemoteWrapperException(remoteException);
            }
          }

          ((MapLifecycleHelper) this).pendingCallbacks.clear();
        }
      } catch (RemoteException remoteException) {
        // Remote failures surface as RemoteWrapperException. Missing services are swallowed, which
        // leaves the delegate uncreated and the listener queued.
        throw new RemoteWrapperException(remoteException);
      } catch (ServicesUnavailableException  ignored) {
      }
    }
  }

  /**
   * Lays out a vertical LinearLayout inside parent that holds the availability error text. When a
   * recovery Intent exists, it also holds a button labelled with the second message, whose clicks
   * go to a ResolveClickListener holding that intent.
   */
  public static void createErrorView(@NonNull HostLayout parent) {
    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.Z;
    Context context = parent.getContext();
    int isGooglePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(context, com.google.android.gms.common.Code.Code);
    String errorMessage = ErrorMessages.getErrorMessage(context, isGooglePlayServicesAvailable);
    String errorMessageDetails = ErrorMessages.getErrorButtonLabel(context, isGooglePlayServicesAvailable);

    LinearLayout layout = new LinearLayout(parent.getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    parent.addView(layout);

    TextView mainMessageText = new TextView(parent.getContext());
    mainMessageText.setLayoutParams(
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    mainMessageText.setText(errorMessage);
    layout.addView(mainMessageText);

    Intent recoveryIntent = googleApiAvailability.Code(isGooglePlayServicesAvailable, context, null);
    if (recoveryIntent != null) {
      // There's an action available for the user, let's show a button for it.
      Button resolveButton = new Button(context);
      resolveButton.setId(android.R.id.button1);
      resolveButton.setLayoutParams(
          new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      resolveButton.setText(errorMessageDetails);
      layout.addView(resolveButton);

      resolveButton.setOnClickListener(new ResolveClickListener(context, recoveryIntent));
    }
  }

  /**
   * Remove all pending lifecycle listener which count is greater or equal than the input count.
   */
  public final void removePendingFrom(int count) {
    // Pops from the tail while the last count is at least count, stopping at the first smaller
    // one. Counts 1,3,5 with count 3 leave only 1, while counts 5,1 with count 3 remove nothing.
    // The list must already have been created by onCreate.
    while (!pendingListeners.isEmpty() && pendingListeners.getLast().getCount() >= count) {
      pendingListeners.removeLast();
    }
  }
}
