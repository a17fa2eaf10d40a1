/*
 * Pairs a width and a height; DEFAULT leaves both unspecified, and toString prints it as Size.
 */
package unnamed

data class Size2(
    val width: DimensionSize,
    val height: DimensionSize
) {

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        val DEFAULT = Size2(DimensionSize.Unspecified, DimensionSize.Unspecified)
    }

}
