/*
 * Serializable wrapper holding a list of downtime events under the key events.
 */
package se.elnefen.carealot.internal.maintenance

import kotlinx.serialization.Serializable

@Serializable
internal data class Events(val events: List<DowntimeEvent>) {
  companion object
}
