/*
 * Provides a clickable node that adds optional long-click and double-click handling on top of the
 * shared click behaviour of its base class. Pointer input goes through tap-gesture detection:
 * press feeds the press interaction, tap runs the click, and long press or double tap call their
 * callbacks when set. Semantics add an accessibility long-click action only while a long-click
 * callback exists. The three extra callbacks and the label are mutable fields, read again each
 * time semantics or gestures use them.
 */
package unnamed

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CombinedClickableNodeImpl(
    interactionSource: InteractionSource?,
    indicationNodeFactory: AnnotationResolver?,
    enabled: Boolean,
    onClickLabel: String?,
    role: WidgetKind?,
    onClick: () -> Unit
) : AbstractClickableNode(interactionSource, indicationNodeFactory, enabled, onClickLabel, role, onClick) {

    var onLongClickLabel2: String? = null
    var onLongClick2: (() -> Unit)? = null
    var onDoubleClick: (() -> Unit)? = null

    /**
     * The action is added only if onLongClick2 is non-null when semantics are built; setting it
     * later has no effect until semantics are rebuilt.
     */
    override fun SemanticsReceiver.applyAdditionalSemantics() {
        onLongClick2?.let {
            set(
                SemanticsActionKeys.OnLongClick,
                AccessibilityAction(onLongClickLabel2) {
                    // The field is read again here, so the action runs whatever callback is
                    // current when accessibility fires it.
                    onLongClick2?.invoke()
                    // Returning true reports the accessibility action as handled.
                    true
                }
            )
        }
    }

    override suspend fun handlePointerInput(pointerInputScope: PointerInputScope) {
        // Passing null for a gesture disables its detection; with no double-tap handler, taps need
        // not wait to rule out a second tap.
        pointerInputScope.detectTapGestures(
            onDoubleTap = if (enabled && onDoubleClick != null) {
                { onDoubleClick?.invoke() }
            } else {
                null
            },
            onLongPress = if (enabled && onLongClick2 != null) {
                { onLongClick2?.invoke() }
            } else {
                null
            },
            onPress = {
                if (enabled) {
                    // Press interactions are emitted only when an interaction source was supplied;
                    // the press position comes from the gesture's offset.
                    interactionSource?.let { source ->
                        handlePressInteraction(
                            interactionSource = source,
                            pressPoint = it
                        )
                    }
                }
            },
            onTap = {
                if (enabled) {
                    // enabled is checked when the tap happens, while double tap and long press
                    // check it once, when detection is set up.
                    onClick()
                }
            }
        )
    }
}
