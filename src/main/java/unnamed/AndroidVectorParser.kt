/*
 * Reads float attributes from a TypedArray only when the current XML element declares them, and
 * ORs each array's changing configurations into a running mask. Equality and hashing use the
 * parser and that mask.
 */
package unnamed

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    // Accumulated changing configurations of all attributes read so far.
    var config: Int = 0
    val buffer = ValueBuffer().apply { values = FloatArray(64) }

    fun readFloat(
        typedArray: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float,
    ): Float {
        // An attribute absent from the element yields defaultValue without consulting typedArray.
        val value =
            if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
                typedArray.getFloat(index, defaultValue)
            } else {
                defaultValue
            }
        // Runs on both branches, defaults included.
        updateConfigurations(typedArray.changingConfigurations)
        return value
    }

    fun updateConfigurations(changingConfigurations: Int) {
        // Accumulates flags: masks 0x1 then 0x4 give 0x5, and repeated flags change nothing.
        config = config or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
