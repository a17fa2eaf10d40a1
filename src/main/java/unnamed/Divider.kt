package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

@Composable
fun Any.Divider(modifier: Modifier = Modifier, thickness: Float = FloatConstants.DEFAULT_THICKNESS, color: Long = (ColorKey.colors.current as ColorScheme2).divider) {
    var sizeModifier: Modifier = Modifier
    // A zero thickness is drawn as a single physical pixel
    val targetThickness = if (DpValues.equal(thickness, 0.0f)) {
        // One physical pixel in dp is 1 divided by density, so a density of 2.0 gives 0.5.
        1f / (CompositionLocals.density.current as Density).density
    } else {
        thickness
    }
    // Only these two receiver scopes get a size modifier. Under any other receiver the Spacer is
    // sized by the caller's modifier alone.
    if (this is ButtonScope) {
        val fraction = 1.0f
        sizeModifier = androidx.compose.foundation.layout.S.I(
            androidx.compose.foundation.layout.S.g(
                sizeModifier,
                targetThickness,
            ),
            fraction,
        )
    } else {
        if (this is DropdownScope) {
            sizeModifier = androidx.compose.foundation.layout.S.Z(
                androidx.compose.foundation.layout.S.B(sizeModifier, targetThickness),
                1.0f,
            )
        }
    }
    Spacer(
        androidx.compose.foundation.Code.V(
            modifier.then(sizeModifier),
            color,
            Shapes.rectangle,
        ),
    )
}
