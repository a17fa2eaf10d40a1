package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Waits for the ON_CREATE event, then stops observing and notifies [provider].
 */
internal class CreateEventObserver(
  val provider: EventProvider,
) : SessionListener2 {

  override fun onSessionUpdate(
    source: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    // Only ON_CREATE is accepted; removing itself first means the provider is notified once.
    if (event != Lifecycle.Event.ON_CREATE) {
      throw IllegalStateException("Next event must be ON_CREATE, it was $event")
    } else {
      source.lifecycle.removeObserver(this)
      provider.onReady()
    }
  }
}
