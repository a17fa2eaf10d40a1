package unnamed

import androidx.compose.ui.layout.Measurable as Measurable2

/**
 * A single stateless object, so every ActionRow shares one measure policy.
 */
object ActionRowLayoutPolicy : IntrinsicSizeCalculator {
    // Takes its size from the constraints; there are no children to place.
    override fun measure(scope: SurfaceFactory, list: List<Measurable2>, constraints: Long): MeasureResult2 =
        SurfaceFactory.createSurfaceDefault(
            scope,
            ConstraintsUtils.width(constraints),
            ConstraintsUtils.height(constraints)
        ) {
        }
}
