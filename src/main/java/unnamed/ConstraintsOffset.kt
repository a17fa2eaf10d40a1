@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize as LibraryIntSize
import androidx.compose.ui.unit.isSatisfiedBy
import androidx.compose.ui.unit.offset

/**
 * The library's [Constraints] offset and fit check over the packed longs, under the names the
 * Java callers use (Java can't reach the value class's own members).
 */
object ConstraintsOffset {
    @JvmStatic
    fun offset(constraints: Long, horizontal: Int, vertical: Int): Long =
        Constraints(constraints).offset(horizontal, vertical).value

    @JvmStatic
    fun fits(constraints: Long, size: Long): Boolean = Constraints(constraints).isSatisfiedBy(LibraryIntSize(size))
}
