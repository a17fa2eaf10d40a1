@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified

/**
 * Members of the library's [Size] over its packed long, under the names the Java callers use
 * (Java can't reach the value class's own members).
 */
object SizeUtils {
    @JvmStatic
    fun width(size: Long): Float = Size(size).width

    @JvmStatic
    fun getWidth(size: Long): Float = Size(size).width

    @JvmStatic
    fun height(size: Long): Float = Size(size).height

    @JvmStatic
    fun getHeight(size: Long): Float = Size(size).height

    @JvmStatic
    fun isEmpty(size: Long): Boolean = Size(size).isEmpty()

    @JvmStatic
    fun isUnspecified(size: Long): Boolean = Size(size).isUnspecified

    @JvmStatic
    fun minDimension(size: Long): Float = Size(size).minDimension

    @JvmStatic
    fun getMaxSize(size: Long): Float = Size(size).maxDimension

    @JvmStatic
    fun packSize(width: Float, height: Float): Long = Size(width, height).packedValue
}
