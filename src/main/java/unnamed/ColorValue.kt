package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle

/**
 * Packed colour values for Java code, which can't read Color's inline-class constants
 * nor call its compiled members (box-impl, unbox-impl, copy-..., toString-impl).
 */
object ColorValue {
    /** Color.Unspecified: an icon drawn with it keeps its own colours. */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    /** Color.Transparent. */
    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    /** Color's stability flag as the Compose compiler writes it: 0, stable. */
    const val STABLE: Int = 0

    /** The packed colour boxed as a Color, the object a state holds. */
    @JvmStatic
    fun box(value: Long): Any = Color(value.toULong())

    /** The packed value of a boxed Color. */
    @JvmStatic
    fun unbox(color: Any?): Long = (color as Color).value.toLong()

    /** The colour with its alpha replaced. */
    @JvmStatic
    fun withAlpha(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun alpha(value: Long): Float = Color(value.toULong()).alpha

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun equalsValue(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun colorToString(value: Long): String = Color(value.toULong()).toString()

    @JvmStatic
    fun toStringValue(value: Long): String = Color(value.toULong()).toString()

    /** DrawScope.drawRect with every argument but the colour left at its default. */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

    /** The style with only its colour replaced (TextStyle.copy's other arguments at their defaults). */
    @JvmStatic
    fun withTextColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

    /** DrawScope.drawRect with the colour and alpha given, the other arguments at their defaults. */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, alpha: Float) = scope.drawRect(Color(color.toULong()), alpha = alpha)
}
