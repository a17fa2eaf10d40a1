/*
 * Shows composable content in a separate popup window anchored where Popup is called. Popup makes
 * one PopupLayout for its lifetime and gives it a child composition tied to the caller's. The
 * popup is added to the window on entry and disposed and removed on exit. Parameters are pushed to
 * it after every recomposition, and the position provider only when it changes. The anchor
 * coordinates come from an invisible zero-size layout.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.isActive
import androidx.compose.ui.window.PopupProperties

/**
 * The tag given to each popup, which falls back to the PopupTestTagProvider value unless one is
 * provided.
 */
val PopupTestTag: ProvidableCompositionLocal<String> = compositionLocalOf(defaultFactory = PopupTestTagProvider)

@Composable
fun Popup(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val testTag = PopupTestTag.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    // Kept in state so the remembered popup content always calls the latest lambda without
    // rebuilding PopupLayout.
    val currentContent = rememberUpdatedState(content)
    // Made once and kept through saved-state restoration, so a restored popup keeps the same id.
    val popupId = rememberSaveable(init = UuidFactory)
    // Built only on first composition. Later argument changes reach it through updateParameters
    // and setPositionProvider.
    val popupLayout =
        remember {
            PopupLayout(
                onDismissRequest = onDismissRequest,
                properties = properties,
                testTag = testTag,
                composeView = view,
                density = density,
                popupPositionProvider = popupPositionProvider,
                popupId = popupId,
            ).apply {
                setContent(parentComposition) {
                    // Content stays transparent until canCalculatePosition is true, and its
                    // measured size is stored in popupContentSize.
                    Layout(
                        content = { currentContent.value() },
                        modifier = Modifier
                            .semantics { }
                            .onSizeChanged { popupContentSize = it }
                            .alpha(if (canCalculatePosition) 1f else 0f),
                        measurePolicy = PopupContentMeasurePolicy
                    )
                }
            }
        }

    // Keyed on popupLayout, so this runs once. On disposal the child composition is cleared before
    // the view is removed from the window.
    DisposableEffect(popupLayout) {
        popupLayout.addToWindow()
        popupLayout.updateParameters(
            onDismissRequest = onDismissRequest,
            properties = properties,
            testTag = testTag,
            layoutDirection = layoutDirection
        )
        onDispose {
            popupLayout.disposeComposition()
            popupLayout.removeFromWindow()
        }
    }

    SideEffect {
        popupLayout.updateParameters(
            onDismissRequest = onDismissRequest,
            properties = properties,
            testTag = testTag,
            layoutDirection = layoutDirection
        )
    }

    // Runs again only when a different provider instance is passed, and then recomputes the
    // position at once.
    DisposableEffect(popupPositionProvider) {
        popupLayout.setPositionProvider(popupPositionProvider)
        popupLayout.updatePosition()
        onDispose {}
    }

    // Waits a frame at a time and repositions the popup when its anchor moved on screen.
    LaunchedEffect(popupLayout) {
        while (isActive) {
            withInfiniteAnimationFrameNanos(PopupFrameLambda)
            popupLayout.updatePositionIfMoved()
        }
    }

    // This zero-size layout marks the anchor. Each global positioning passes the parent's
    // coordinates to popupLayout, and each measure passes it the current layout direction.
    Layout(
        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
            popupLayout.setParentLayoutCoordinates(layoutCoordinates.parentLayoutCoordinates!!)
        },
        measurePolicy = { _, _ ->
            popupLayout.setParentLayoutDirection(layoutDirection)
            layout(0, 0, placementBlock = PopupLayoutLambda)
        })
}

/**
 * Checks whether FLAG_SECURE is set on the window that hosts [view].
 */
fun isSecure(view: View): Boolean {
    // If the root view's layout params are missing or are not WindowManager.LayoutParams, the
    // result is false. Otherwise the FLAG_SECURE bit is tested.
    val viewWindowLayoutParams = (view.rootView.layoutParams as? WindowManager.LayoutParams)
    return viewWindowLayoutParams != null &&
            ((viewWindowLayoutParams.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0)
}
