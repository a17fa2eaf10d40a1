/*
 * Holds the app's shape set, with corner shapes named by size and by component. An integer passed
 * to RoundedCornerShape is a percentage of the shorter side, so small means 4 percent, not 4 dp.
 * bottomSheet rounds only its top corners, in dp.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

data class PatientShapes(
    val none: Shape = RoundedCornerShape(0),
    val small: Shape = RoundedCornerShape(4),
    val medium: Shape = RoundedCornerShape(8),
    val large: Shape = RoundedCornerShape(16),
    val textField: Shape = RoundedCornerShape(8),
    val button: Shape = RoundedCornerShape(33), // 33% corner
    val chip: Shape = RoundedCornerShape(8),
    val bottomSheet: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
) {
    // The names screens read, each pointing at one of the shapes above.
    val shape: Shape get() = medium
    /**
     * Each alias is a getter, not a stored value, so copy(medium = …) changes card and container
     * as well.
     */
    val card: Shape get() = medium
    val container: Shape get() = medium
    val field: Shape get() = textField
    val dialog: Shape get() = large
}
