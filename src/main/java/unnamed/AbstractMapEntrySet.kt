/*
 * Answers entry-set membership and removal by casting itself to MapEntrySetView and checking its
 * backing map by key and value.
 */
package unnamed

internal abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V>
    : SizedSet<E>() {
    @Suppress("UNCHECKED_CAST")
    final override fun contains(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        if ((element as? Map.Entry<Any?, Any?>) != null) {
            val key = element.key
            val value = this as MapEntrySetView<K, V>
            // A null lookup counts as a match only for a null-valued entry whose key is present.
            val ourValue = value.map.get(key)
                ?: return element.value == null && value.map.containsKey(element.key)

            return ourValue == element.value
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        // Removes only if the key currently maps to this value.
        return (element as? Map.Entry<Any?, Any?>) != null &&
            (this as MapEntrySetView<K, V>).map.remove(element.key, element.value)
    }
}
