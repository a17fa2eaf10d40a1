/*
 * Wraps caller content in a box that flips visibility on tap or accessibility click, and measures
 * how much vertical room the box has within the window's visible frame, which shrinks when the
 * soft keyboard is shown. Two triggers feed that measurement: the box's own positioning callback
 * and a layout listener on the view tree. Both call reportImeOffset, whose result lands in
 * overlayHeightPx. That value rebuilds the scope whose exposedDropdownSize caps the content's
 * height and can match the box's width. Focus is requested after every recomposition while visible
 * is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.MenuVerticalMargin
import androidx.compose.material.OnGlobalLayoutListener
import androidx.compose.material.Strings
import androidx.compose.material.getString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import kotlin.math.max

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KeyboardAwareOverlay(
    visible: Boolean,
    onVisibleChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val view = LocalView.current

    // Both sizes start at 0, so until the first layout pass exposedDropdownSize gives a zero
    // maximum height and, when matching, a zero width.
    var anchorWidthPx by remember { mutableIntStateOf(0) }
    var overlayHeightPx by remember { mutableIntStateOf(0) }
    val verticalMarginPx = with(density) { MenuVerticalMargin.roundToPx() }
    // Holds the latest coordinates so the layout listener, created once per view, reads the
    // current anchor; it stays null until the first positioning.
    val anchorCoordinates = remember { Ref<LayoutCoordinates>() }

    // Limits the overlay to the measured free height and optionally to the anchor's width
    val scope = remember(density, overlayHeightPx, anchorWidthPx) {
        // Keyed on both sizes, so each new measurement yields a new scope instance and recomposes
        // content with the updated limits.
        object : ExposedDropdownMenuBoxScope() {
            override fun Modifier.exposedDropdownSize(matchAnchorWidth: Boolean): Modifier = with(density) {
                heightIn(max = overlayHeightPx.toDp()).let {
                    if (matchAnchorWidth) it.width(anchorWidthPx.toDp()) else it
                }
            }
        }
    }

    val focusRequester = remember { FocusRequester() }

    val positionedModifier = modifier.onGloballyPositioned { coordinates ->
        anchorWidthPx = coordinates.size.width
        anchorCoordinates.value = coordinates
        reportImeOffset(
            view = view.rootView,
            coordinates = anchorCoordinates.value,
            offsetPx = verticalMarginPx,
            onOffset = { newHeight -> overlayHeightPx = newHeight },
        )
    }

    // Keyed on visible so the lambda captures the current value; a stale capture would keep
    // sending the same value.
    val toggle = remember(onVisibleChange, visible) { { onVisibleChange(!visible) } }
    val label = getString(Strings.ExposedDropdownMenu)

    Box(
        modifier = positionedModifier
            .pointerInput(toggle) {
                // Listens on the Initial pass, ahead of children, so a tap anywhere inside the box
                // counts; waitForUpOrCancellation returns null for a cancelled gesture, which
                // skips the toggle.
                awaitEachGesture {
                    awaitFirstDown(pass = PointerEventPass.Initial)
                    val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
                    if (up != null) {
                        toggle()
                    }
                }
            }
            .semantics {
                contentDescription = label
                // Returning true reports the action as handled, giving accessibility services the
                // same toggle as a tap.
                onClick {
                    toggle()
                    true
                }
            }
            .focusRequester(focusRequester),
    ) {
        scope.content()
    }

    val requestFocusIfVisible = remember(visible, focusRequester) {
        {
            if (visible) {
                focusRequester.requestFocus()
            }
        }
    }
    // SideEffect runs after each successful recomposition, so focus is re-requested every time
    // while visible.
    SideEffect(requestFocusIfVisible)

    DisposableEffect(view) {
        // Fires on any layout change in the tree, such as the keyboard appearing, recomputing the
        // room even when the box itself did not move; disposed when the effect leaves or the view
        // changes.
        val listener = OnGlobalLayoutListener(view) {
            reportImeOffset(
                view = view.rootView,
                coordinates = anchorCoordinates.value,
                offsetPx = verticalMarginPx,
                onOffset = { newHeight -> overlayHeightPx = newHeight },
            )
        }
        onDispose { listener.dispose() }
    }
}

// Reports the larger free height above or below the anchor inside the visible window, minus the margin.
fun reportImeOffset(
    view: View,
    coordinates: LayoutCoordinates?,
    offsetPx: Int,
    onOffset: (Int) -> Unit,
) {
    // Nothing is reported before the first positioning.
    coordinates ?: return
    val screenBounds = Rect()
    view.getWindowVisibleDisplayFrame(screenBounds)
    val anchor = coordinates.boundsInWindow()
    val top = screenBounds.top
    // Example with frame top 0 and bottom 2000, anchor 500 to 600, margin 16: max(500, 2000 - 0 -
    // 600) - 16 = 1384.
    onOffset(max(anchor.top - top, screenBounds.bottom - top - coordinates.boundsInWindow().bottom).toInt() - offsetPx)
}
