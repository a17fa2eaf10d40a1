/*
 * Rebuilds a Constraints from the packed Long each call receives, then returns one of its bounds,
 * a boundedness or fixedness check, or a clamped size. The names come in pairs, such as maxWidth
 * and getMaxWidth, that give the same result for the same input. The file-level suppression lets
 * this file use library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/**
 * Members of the library's [Constraints] over its packed long, under the names the callers use
 * (Java can't reach the value class's own members).
 */
object ConstraintsUtils {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun getMaxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun getMaxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun getMinWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun getMinHeight(constraints: Long): Int = Constraints(constraints).minHeight

    /**
     * Bounded means the max is not Constraints.Infinity, so a width range of 0..Infinity gives
     * false here.
     */
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

    @JvmStatic
    fun hasFixedWidth(constraints: Long): Boolean = Constraints(constraints).hasFixedWidth

    @JvmStatic
    fun hasFixedHeight(constraints: Long): Boolean = Constraints(constraints).hasFixedHeight

    /**
     * Coerces width into minWidth..maxWidth. With a range of 10..100, a width of 150 gives 100 and
     * a width of 5 gives 10.
     */
    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    @JvmStatic
    fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)

    /**
     * Wrapper equality compares the packed values, so areEqual and isSameValue give the same
     * answer as comparing the two Longs directly.
     */
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = Constraints(first) == Constraints(second)

    @JvmStatic
    fun isSameValue(first: Long, second: Long): Boolean = Constraints(first) == Constraints(second)
}
