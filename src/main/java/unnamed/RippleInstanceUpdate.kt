/*
 * Collects interactions from an InteractionSource and drives the ripple state from them. Presses,
 * releases and cancels go to rippleState's focus handlers. Hover, focus and drag starts are kept
 * in state.interactions and removed again by their matching end events. Whenever the last entry
 * differs from state.owner, a launched coroutine animates animatedAlpha toward that entry's alpha,
 * or toward 0 when the list is empty, and owner is then set to the new last entry. Any other
 * interaction kind is ignored.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectInteractions(
    interactionSource: InteractionSource,
    rippleState: RippleState
) {
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Press ->
                rippleState.handleFocus(interaction, this)
            is PressInteraction.Release ->
                rippleState.handleFocusEnd(interaction.press)
            is PressInteraction.Cancel ->
                rippleState.handleFocusEnd(interaction.press)
            else -> {
                val rippleInteractions = rippleState.state.interactions
                val hoverEnter = interaction is HoverInteraction.Enter
                when {
                    // End events remove the start object they refer to (enter, focus or start), so
                    // an entry leaves the list only when its own start instance is matched.
                    hoverEnter -> rippleInteractions.add(interaction)
                    interaction is HoverInteraction.Exit ->
                        rippleInteractions.remove(interaction.enter)
                    interaction is FocusInteraction.Focus ->
                        rippleInteractions.add(interaction)
                    interaction is FocusInteraction.Unfocus ->
                        rippleInteractions.remove(interaction.focus)
                    interaction is DragInteraction.Start -> rippleInteractions.add(interaction)
                    interaction is DragInteraction.Stop ->
                        rippleInteractions.remove(interaction.start)
                    interaction is DragInteraction.Cancel ->
                        rippleInteractions.remove(interaction.start)
                    else -> return@collect
                }
                // The last element is the most recent interaction still active. For example, after
                // a hover enter and then a focus, focus is on top; when the focus ends, the hover
                // is on top again and the hovered alpha animates back in.
                val newInteraction = rippleInteractions.lastOrNull()
                // If the most recent interaction has changed, animate from the previous interaction
                // to the new one
                if (rippleState.state.owner != newInteraction) {
                    if (newInteraction != null) {
                        // The target follows newInteraction. Anything
                        // other than a hover, focus or drag start gives 0f.
                        val targetAlpha = when (newInteraction) {
                            is HoverInteraction.Enter -> rippleState.state.rippleAlpha.value.hoveredAlpha
                            is FocusInteraction.Focus ->
                                rippleState.state.rippleAlpha.value.focusedAlpha
                            is DragInteraction.Start ->
                                rippleState.state.rippleAlpha.value.draggedAlpha
                            else -> 0f
                        }
                        // Focus and drag start fade in over 45 ms with linear easing. Hover, and
                        // anything else, uses AnimationSpecTagHolder.
                        val incomingAnimationSpec: AnimationSpec<Float> =
                            when (newInteraction) {
                                is HoverInteraction.Enter -> AnimationSpecTagHolder
                                is FocusInteraction.Focus ->
                                    TweenSpec(durationMillis = 45, easing = LinearEasing)
                                is DragInteraction.Start ->
                                    TweenSpec(durationMillis = 45, easing = LinearEasing)
                                else -> AnimationSpecTagHolder
                            }
                        // The animation is launched in the scope instead of awaited, so collecting
                        // further interactions is not held up while it runs.
                        launch {
                            rippleState.state.animatedAlpha.animateTo(
                                targetValue = targetAlpha,
                                animationSpec = incomingAnimationSpec
                            )
                        }
                    } else {
                        // The outgoing spec depends on the previous owner, not on the new top. A
                        // drag fading out takes 150 ms with linear easing, and the other kinds use
                        // AnimationSpecTagHolder.
                        val outgoingAnimationSpec: AnimationSpec<Float> =
                            when (rippleState.state.owner) {
                                is HoverInteraction.Enter -> AnimationSpecTagHolder
                                is FocusInteraction.Focus -> AnimationSpecTagHolder
                                is DragInteraction.Start ->
                                    TweenSpec(durationMillis = 150, easing = LinearEasing)
                                else -> AnimationSpecTagHolder
                            }
                        launch { rippleState.state.animatedAlpha.animateTo(0f, outgoingAnimationSpec) }
                    }
                    // Because owner now holds the new top, a later event that leaves the same
                    // entry on top starts no new animation.
                    rippleState.state.owner = newInteraction
                }
            }
        }
    }
}
