package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Records the target page, may jump first, then animates a scroll over layoutInfo.C(page) plus the
 * offset fraction.
 */
internal suspend fun PagerScrollToPage(
    scrollApply: ScrollScope,
    page: Int,
    layoutInfo: TN0,
    pageOffsetFraction: Float,
    animationSpec: AnimationSpec<Float>,
    updateTargetPage: (ScrollScope, Int) -> Unit
) {
    updateTargetPage(scrollApply, page)
    val isExpandingForward = page > layoutInfo.S()
    val totalSize = layoutInfo.I() - layoutInfo.S() + 1
    // A jump happens only when the page lies outside S()..I() and is at least 3 from S(). For
    // example, with S()=2 and I()=4, totalSize is 3 and page 10 jumps to max(7,2)=7. With S()=5
    // and I()=7, page 0 jumps to min(3,5)=3.
    if ((
            (isExpandingForward && page > layoutInfo.I()) ||
                (!isExpandingForward && page < layoutInfo.S())
            ) &&
        abs(page - layoutInfo.S()) >= 3
    ) {
        val targetPage =
            if (isExpandingForward) {
                max(page - totalSize, layoutInfo.S())
            } else {
                min(page + totalSize, layoutInfo.S())
            }

        layoutInfo.Z(targetPage, 0)
    }

    var target = layoutInfo.C(page) + pageOffsetFraction

    // This tracks the distance actually consumed, so each frame asks scrollBy for the animated
    // value minus what has already been scrolled.
    var animationState = 0f

    animate(0f, target, animationSpec = animationSpec) { value, _ ->
        val velocityPx = value - animationState
        val consumed = scrollApply.scrollBy(velocityPx)
        animationState += consumed
    }
}
