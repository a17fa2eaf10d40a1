/*
 * A brush carries an optional shader, an alpha and an intrinsic size; Unspecified is the sentinel
 * that takeOrElse replaces, and then() merges two brushes so the argument mostly wins.
 */
package unnamed

interface Brush {
    val shader: Shader2?

    val alpha: Float

    val intrinsicSize: Long

    object Unspecified : Brush {
        override val shader: Shader2?
            get() = null
        override val alpha: Float
            get() = Float.NaN
        override val intrinsicSize: Long
            get() = Color2.Unspecified
    }

    fun takeOrElse(block: () -> Brush): Brush = if (this != Unspecified) this else block()

    fun then(u: Brush): Brush {
        val otherBrush = when {
            // When both are styles, u's color is kept and this alpha is used only if u's alpha is
            // NaN.
            u is BrushStyle && this is BrushStyle -> {
                BrushStyle(
                    u.color,
                    if (u.alpha.isNaN()) this.alpha else u.alpha
                )
            }
            u is BrushStyle && this !is BrushStyle -> {
                u
            }
            u !is BrushStyle && this is BrushStyle -> {
                this
            }
            else -> {
                u.takeOrElse { this }
            }
        }
        return otherBrush
    }
}
