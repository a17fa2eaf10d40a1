/*
 * Ties a SavedStateHandle to a lifecycle and a saved-state registry under one key. attach
 * registers the handle's provider and starts observing the lifecycle. ON_DESTROY stops observing
 * and clears the attached flag.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry
import java.io.Closeable

class SavedStateHandleBinder(
  val key: String,
  val handle: SavedStateHandle,
) : LifecycleEventObserver, Closeable {

  var isAttached = false
    private set

  fun attach(lifecycle: Lifecycle, registry: SavedStateRegistry) {
    // A second attach before ON_DESTROY throws IllegalStateException.
    check(!isAttached) { "Already attached to lifecycleOwner" }
    isAttached = true
    lifecycle.addObserver(this)
    registry.registerSavedStateProvider(key, handle.savedStateProvider())
  }

  override fun close() {
    // no-op since we unregister automatically ON_DESTROY
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Clearing the flag lets the same binder be attached again later.
      isAttached = false
      source.lifecycle.removeObserver(this)
    }
  }
}
