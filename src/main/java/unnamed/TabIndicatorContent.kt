/*
 * Draws the indicator bar under the selected tab. The bar is placed by a TabIndicatorOffset
 * modifier built from the position at the state's selected index, and fills the full width of that
 * position. It is then padded horizontally by the theme dimensions, given the standard height, and
 * filled with the theme indicator color and shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import kotlin.Function3
import kotlin.jvm.internal.Lambda

class TabIndicatorContent(
    private val tabState: TabState,
) : Lambda<Unit>(3), Function3<List<TabPosition>, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, i: Int) {
        // selectedIndex must fall inside tabPositions, otherwise an IndexOutOfBoundsException is
        // thrown.
        val tabPosition = tabPositions[tabState.selectedIndex()]
        val modifier = Modifier.composed(NoInspectorInfo, TabIndicatorOffset(tabPosition)).fillMaxWidth(1.0f)
        // The group keeps the slot of the dimensions lookup at a fixed position. The start and end
        // calls must stay paired.
        composer.startReplaceableGroup(129816000)
        val dimensions = composer.consume(LocalDimensions)
        composer.endReplaceableGroup()
        Boxes.Box(
            modifier
                .padding(horizontal = dimensions.tabIndicatorPadding)
                .height(TabIndicatorDefaults.Height)
                .background(composer.consume(LocalAppColors).indicatorColor, IndicatorShapes.Default),
            composer,
            0
        )
    }
}
