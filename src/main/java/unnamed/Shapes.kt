package unnamed

/**
 * Small and medium share rounded(4); large uses rounded(0) by default.
 */
data class Shapes(
    val small: CornerBasedShape = DefaultButtonTone.rounded(4),
    val medium: CornerBasedShape = DefaultButtonTone.rounded(4),
    val large: CornerBasedShape = DefaultButtonTone.rounded(0)
)
