@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment

/**
 * equals comes from the data class over these three properties, so it stays consistent with the
 * hand-written hashCode.
 */
internal data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null
) {
    // flowLayoutData is always null, but it still takes part in hashCode and toString
    override fun hashCode(): Int =
        ((weight.hashCode() * 31 + fill.hashCode()) * 31 + (crossAxisAlignment?.hashCode() ?: 0)) * 31

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
}
