@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/** The library's [Offset.isSpecified] over the packed long, for Java callers. */
object PackedChecks {
    @JvmStatic
    fun isSpecified(offset: Long): Boolean = Offset(offset).isSpecified
}
