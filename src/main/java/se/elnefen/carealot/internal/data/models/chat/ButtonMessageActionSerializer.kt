package se.elnefen.carealot.internal.data.models.chat

import unnamed.ClassBasedSerializer

/**
 * An object, as the Java form's INSTANCE showed: the serialization plugin can only use a
 * serializer named in `with` through an object or a Kotlin primary constructor.
 */
object ButtonMessageActionSerializer : ClassBasedSerializer<ButtonMessageAction>(ButtonMessageAction::class)
