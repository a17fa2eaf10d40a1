/*
 * Builds an Android Bundle from key-value pairs, choosing the typed put method from each value's
 * runtime type. Pairs are written in order, so a repeated key keeps its last value. Nulls are
 * stored as a null string, reference arrays are routed by their element type through reflection,
 * and a value that matches no branch throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleBuilder {

    /**
     * Same as build: the name some callers use.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, *>): Bundle = build(*pairs)

    @JvmStatic
    fun build(
        vararg pairs: Pair<String, *>
    ): Bundle {
        // The pair count is only the starting capacity of the Bundle.
        return Bundle(pairs.size).apply {
            for ((key, value) in pairs) {
                // Branch order decides which put wins for a value with several types: Bundle comes
                // before Parcelable, which it implements, and every reference type comes before
                // Serializable.
                when (value) {
                    null -> putString(key, null) // Any nullable type will suffice.

                    // Scalars
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)

                    // References
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)

                    // Scalar arrays
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)

                    // Reference arrays
                    is Array<*> -> {
                        // An Array<*> always has a component type, so the assertion holds; for
                        // example an Array<String> gives String and takes the string-array branch.
                        val componentType = value::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                putParcelableArray(key, value as Array<Parcelable>)
                            }

                            // String is tested before CharSequence because String implements
                            // CharSequence; in the other order, string arrays would be stored as
                            // char-sequence arrays.
                            String::class.java.isAssignableFrom(componentType) -> {
                                putStringArray(key, value as Array<String>)
                            }

                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                putCharSequenceArray(key, value as Array<CharSequence>)
                            }

                            // Arrays of other serializable element types, such as Array<Int> with
                            // element type Integer, are stored whole as one Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                putSerializable(key, value as Serializable)
                            }

                            else -> {
                                // Reached for element types such as Any that match none of the
                                // branches above; canonicalName can be null, which then shows as
                                // "null" in the message.
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }

                    // Must be checked after Array<*> as all arrays are serializable.
                    is Serializable -> putSerializable(key, value)

                    else -> {
                        // Binder and size values are tried only after every branch above,
                        // including Serializable, has failed.
                        when (value) {
                            is IBinder -> putBinder(key, value)
                            is Size -> putSize(key, value)
                            is SizeF -> putSizeF(key, value)
                            else -> {
                                val valueType = value.javaClass.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value type $valueType for key \"$key\""
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
