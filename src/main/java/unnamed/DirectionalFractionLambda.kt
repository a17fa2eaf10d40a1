/*
 * Makes sure the item at itemIndex in the measure state is backed by a GuidelineState, then sets
 * its position by percentage, mirroring the fraction for right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class DirectionalFractionLambda(val itemIndex: Int) : (MeasureState) -> Unit {

    val fraction: Float = 0.55f

    override fun invoke(state: MeasureState) {

        val item: GuidedState = state[itemIndex]

        // On the first call for this item, a guideline is created with no pixel offsets and its
        // widget attached; later calls reuse the same GuidelineState.
        if (item.facade !is GuidelineState) {

            val guidelineState = GuidelineState()

            guidelineState.beginPx = -1
            guidelineState.endPx = -1
            guidelineState.percent = 0f
            guidelineState.type = 1
            guidelineState.key = itemIndex

            item.facade = guidelineState
            item.attachWidget(guidelineState.guideline)
        }

        val guidelineState = item.facade as GuidelineState

        if (state.layoutDirection == LayoutDirection.Ltr) {
            // LTR: start is on the left
            guidelineState.beginPx = -1
            guidelineState.endPx = -1
            guidelineState.percent = fraction
        } else {
            // RTL: start is on the right
            guidelineState.beginPx = -1
            guidelineState.endPx = -1
            // Example: with fraction 0.55, RTL gives 0.45, so the guideline keeps the same
            // distance from the start edge.
            guidelineState.percent = 1f - fraction
        }
    }
}
