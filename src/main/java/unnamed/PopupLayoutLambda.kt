/*
 * A placement block that places nothing and leaves the layout empty.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object PopupLayoutLambda : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Unit
}
