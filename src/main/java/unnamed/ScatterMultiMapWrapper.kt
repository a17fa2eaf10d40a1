/*
 * Wraps a scatter map with Any values; two wrappers are equal when their maps are equal, whatever
 * K and V are.
 */
package unnamed

import androidx.collection.MutableScatterMap

public data class ScatterMultiMapWrapper<K, V>(
  public val map: MutableScatterMap<K, Any>,
) {

  override fun equals(other: Any?): Boolean {
    var equals = false

    if (other is ScatterMultiMapWrapper<*, *>) {
      equals = map == other.map
    }

    return equals
  }

  override fun toString(): String = "MutableScatterMultiMap(map=$map)"
}
