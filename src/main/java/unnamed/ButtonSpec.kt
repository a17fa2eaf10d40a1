package unnamed

/**
 * A button size's padding and its large and small sizes.
 */
interface ButtonSpec {
    val padding: MapPadding
    val largeSize: Float
    val smallSize: Float
}
