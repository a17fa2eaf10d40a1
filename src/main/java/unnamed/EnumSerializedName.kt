/*
 * Implements several unrelated callback interfaces in one stateless class. Each method uses only
 * its own arguments.
 */
package unnamed

import com.google.firebase.sessions.FirebaseSessionsRegistrar

class EnumSerializedName : Updater.Callback, Converter, ComponentCreator, IntrinsicSizeCalculator.Scorer, ListenerRegistry.Notifier {
    // Returns the NameAnnotation value of the matching enum constant, or the constant's own name
    override fun convert(enumObj: Any?): Any {
        val enumInstance = enumObj as Enum<*>
        val enumConstants = enumInstance.javaClass.fields

        var serializedName: String? = null
        // Scans the enum class's public fields for the constant whose ordinal equals the
        // argument's. The first match ends the loop.
        for (field in enumConstants) {
            if (field.isEnumConstant) {
                val fieldEnumValue = field.get(null)
                if (fieldEnumValue is Enum<*> && fieldEnumValue.ordinal == enumInstance.ordinal) {
                    serializedName = if (field.isAnnotationPresent(NameAnnotation::class.java)) {
                        val nameAnnotation = field.getAnnotation(NameAnnotation::class.java)
                        nameAnnotation?.value
                    } else {
                        null
                    }
                    break
                }
            }
        }

        // Falls back to the constant's name in three cases: no field matched, the match lacks
        // NameAnnotation, or the annotation's value is null.
        return serializedName ?: enumInstance.name
    }

    override fun create(container: ComponentLookup): Any {
        return FirebaseSessionsRegistrar.C(container)
    }

    override fun score(codec: Any?): Int {
        // Returns 1 for a codec name starting with OMX.google and 0 for any other name.
        return if ((codec as CodecInfo).codecName.startsWith("OMX.google")) 1 else 0
    }

    override fun notifyListener(listener: ListenerRegistry.Listener, registry: ListenerRegistry, flag: Boolean) {
        listener.onUpdate(registry)
    }

    override fun invoke(target: Any?) {
        (target as EventTarget).javaClass
    }

    companion object {
        @JvmStatic
        fun concat(s: String, s1: String): String {
            // Joins the two strings in order, so "ab" and "c" give "abc".
            return StringBuilder(s).append(s1).toString()
        }
    }
}
