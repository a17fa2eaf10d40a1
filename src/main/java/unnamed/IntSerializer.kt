package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The Int serializer of kotlinx serialization under the name the hand-written serializers use.
 */
object IntSerializer : KSerializer<Int> by Int.serializer()
