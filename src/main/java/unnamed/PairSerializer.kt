/*
 * Serializes a kotlin.Pair as a structure with two elements, first and second, which take the
 * descriptors of the given key and value serializers. The accessor overrides and createPair define
 * how a pair is taken apart and built again.
 */
package unnamed

import kotlin.Pair
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
) : AbstractPairSerializer<K, V>(keySerializer, valueSerializer) {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.Pair") {
            element("first", keySerializer.descriptor)
            element("second", valueSerializer.descriptor)
        }

    override fun Pair<K, V>.getFirst(): K = first

    override fun Pair<K, V>.getSecond(): V = second

    override fun createPair(first: K, second: V) = Pair(first, second)
}
