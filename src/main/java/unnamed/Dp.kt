package unnamed

import androidx.compose.ui.unit.Dp as LibraryDp

/**
 * Members of the library's [LibraryDp] over its float, for the Java callers (Java can't reach
 * the value class's own members).
 */
object Dp {
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = LibraryDp(first) == LibraryDp(second)

    @JvmStatic
    fun toStringImpl(value: Float): String = LibraryDp(value).toString()
}
