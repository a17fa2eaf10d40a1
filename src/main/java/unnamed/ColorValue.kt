package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Packed colour values for Java code, which can't read Color's inline-class constants.
 */
object ColorValue {
    /** Color.Unspecified: an icon drawn with it keeps its own colours. */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}
