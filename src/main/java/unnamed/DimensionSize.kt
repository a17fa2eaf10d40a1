package unnamed

/**
 * One side of a [Size2]: left unspecified, wrapping its content, or a fixed number of pixels.
 */
sealed class DimensionSize {
    object Unspecified : DimensionSize()

    object WrapContent : DimensionSize()

    data class Fixed(val px: Int) : DimensionSize()
}
