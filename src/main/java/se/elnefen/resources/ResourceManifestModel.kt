/*
 * Serializable resource entry; only filename can be reassigned after decoding.
 */
package se.elnefen.resources

import kotlinx.serialization.Serializable

@Serializable
data class ResourceManifestModel(
  val name: String,
  val url: String,
  var filename: String,
  val sha1: String,
  val size: Long
)
