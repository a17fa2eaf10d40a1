/*
 * Serializable manifest mapping keys to resource entries, with its own sha1.
 */
package se.elnefen.resources

import kotlinx.serialization.Serializable

@Serializable
data class ResourceManifest(
  val resources: Map<String, ResourceManifestModel>,
  val sha1: String
)
