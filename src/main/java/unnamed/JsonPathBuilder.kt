/*
 * Renders a JSONPath-style string, starting with $, for a position in nested serialized data,
 * built from parallel segments and indices arrays read from 0 through lastIndex. List descriptors
 * add a bracketed index, other descriptors add a dotted element name, Root adds nothing, and any
 * other object is written as a quoted map key.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

internal class JsonPathBuilder {

    object Root

    lateinit var segments: Array<Any>
    var lastIndex: Int = 0
    lateinit var indices: IntArray

    fun buildPath(): String = buildString {
        append("$")
        // Both arrays must already be set and hold at least lastIndex + 1 entries.
        for (i in 0..lastIndex) {
            when (val it = segments[i]) {
                // Property selector
                is SerialDescriptor -> {
                    if (it.kind == StructureKind.LIST) {
                        // An index of -1 leaves the list segment out; index 2 gives [2].
                        if (this@JsonPathBuilder.indices[i] != -1) {
                            append("[")
                            append(this@JsonPathBuilder.indices[i])
                            append("]")
                        }
                    } else {
                        // A negative index means no element is selected yet, so no name is added.
                        if (this@JsonPathBuilder.indices[i] >= 0) {
                            append(".")
                            append(it.getElementName(this@JsonPathBuilder.indices[i]))
                        }
                    }
                }
                Root -> {
                    // do nothing
                }
                // Map key selector
                else -> {
                    append("['")
                    append(it)
                    append("']")
                }
            }
        }
    }

    override fun toString(): String = buildPath()
}
