/*
 * Measures and places two subcomposed slots, a footer and the main content, in one layout pass.
 * The footer is measured first so that its tallest height can be passed into the main content's
 * wrapper. Next the main content is measured, and its height and the width are written to the
 * shared state. Then both are placed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SlotLayoutMeasurer(
    private val layoutScope: ComposeSlotFactory,
    private val state: SlotLayoutState,
    private val width: Int,
    private val footerContent: @Composable () -> Unit,
    private val constraints: Long,
    private val mainContent: @Composable (PaddingValues) -> Unit,
) : Function1<Scope, Unit> {
    override fun invoke(scope: Scope) {
        val footerComposables =
            layoutScope.subcompose(Slot.FooterContent) { footerContent() }
        val footerPlaceables = footerComposables.map { measurable ->
            measurable.measure(constraints)
        }
        // The height is 0 when the footer emits nothing.
        val footerHeight = footerPlaceables.maxOfOrNull { it.height } ?: 0

        val mainComposables = layoutScope.subcompose(Slot.MainContent) {
            // footerHeight is passed along with mainContent to PaddedContentLambda3, and the
            // result is invoked inside the main slot.
            PaddedContentLambda3(layoutScope, footerHeight, mainContent)()
        }
        // Main content is measured with the incoming constraints, copied with maxHeight set to
        // width.
        val mainPlaceables = mainComposables.map { measurable ->
            measurable.measure(
                constraints = ConstraintsUtils.copy(constraints, maxHeight = width)
            )
        }
        // The tallest main placeable, or 0 when there is none.
        val mainMaxHeight = mainPlaceables.maxOfOrNull { it.height } ?: 0

        // Written during measurement, so readers of state see the values from the latest pass.
        state.contentHeight.setIntValue(mainMaxHeight)
        state.width.setIntValue(width)

        // All main placeables go at the origin, on top of one another.
        mainPlaceables.forEach { placeable ->
            Scope.place(
                scope,
                placeable,
                xPosition = 0,
                yPosition = 0
            )
        }

        // Every footer placeable shares the y offset width minus footerHeight. For example, with
        // width 800 and a footer 120 tall, y is 680.
        footerPlaceables.forEach { placeable ->
            Scope.place(
                scope,
                placeable,
                xPosition = 0,
                yPosition = width - footerHeight
            )
        }
    }
}
