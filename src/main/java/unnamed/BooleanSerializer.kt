package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The Boolean serializer of kotlinx serialization under the name the hand-written serializers use.
 */
object BooleanSerializer : KSerializer<Boolean> by Boolean.serializer()
