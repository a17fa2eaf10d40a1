package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The Long serializer of kotlinx serialization under the name the hand-written serializers use.
 */
object LongSerializer : KSerializer<Long> by Long.serializer()
