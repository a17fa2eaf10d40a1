package unnamed

import androidx.compose.ui.unit.Dp as LibraryDp

/**
 * Members of the library's [LibraryDp] over its float, under the names the Java callers use
 * (Java can't reach the value class's own members).
 */
object Dp {
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = LibraryDp(first) == LibraryDp(second)

    @JvmStatic
    fun isEqual(first: Float, second: Float): Boolean = LibraryDp(first) == LibraryDp(second)

    @JvmStatic
    fun Code(first: Float, second: Float): Boolean = LibraryDp(first) == LibraryDp(second)

    @JvmStatic
    fun toStringImpl(value: Float): String = LibraryDp(value).toString()

    @JvmStatic
    fun describe(value: Float): String = LibraryDp(value).toString()

    @JvmStatic
    fun I(value: Float): String = LibraryDp(value).toString()
}
