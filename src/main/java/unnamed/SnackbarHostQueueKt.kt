/*
 * Shows one snackbar-style prompt at a time with fade-and-scale transitions. SnackbarHost reads
 * the host state's current prompt, starts a timer that dismisses it, and passes it on.
 * SnackbarHostItems keeps a remembered queue holding the last seen prompt (owner), the list of
 * animated entries (listeners) and the recompose scope. Whenever the prompt changes, the entries
 * are rebuilt so that the new prompt fades in while older ones fade out. Each finished fade-out
 * removes its entry and forces a recompose.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.delay
import androidx.compose.material.SnackbarDuration

@Composable
fun SnackbarHost(
    hostState: PromptHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (MessagePrompt) -> Unit = SnackbarHostSingletons.defaultSnackbar
) {
    // The effect below is keyed on this value, so a new prompt cancels the previous timer and
    // starts a fresh one.
    val currentSnackbarData = hostState.currentSnackbarData.value
    val accessibilityManager = AccessibilityManagerHolder.current
    LaunchedEffect(currentSnackbarData) {
        currentSnackbarData?.run {
            // The duration kind is read from the prompt's action field. INDEFINITE uses
            // Long.MAX_VALUE, which in practice never reaches dismiss.
            val duration = when (action) {
                SnackbarDuration.SHORT -> 4000L
                SnackbarDuration.LONG -> 10000L
                SnackbarDuration.INDEFINITE -> Long.MAX_VALUE
            }
            // With an accessibility manager present, it may stretch the timeout, given whether the
            // prompt has a title. Without one, the base duration is used unchanged.
            val finalDuration =
                accessibilityManager?.calculateRecommendedTimeoutMillis(
                    duration,
                    title != null
                ) ?: duration
            delay(finalDuration)
            dismiss()
        }
    }
    SnackbarHostItems(
        data = hostState.currentSnackbarData.value,
        modifier = modifier,
        content = snackbar
    )
}

@Composable
fun SnackbarHostItems(
    data: MessagePrompt?,
    modifier: Modifier = Modifier,
    content: @Composable (MessagePrompt) -> Unit
) {
    val queue = remember { LockedQueue() }

    // Entries are rebuilt only when the prompt identity changes. Plain recompositions keep the
    // existing entries and their running animations.
    if (data != queue.owner) {
        queue.owner = data

        // populates items queue from the keys of the current items plus the new data

        val currentItemsData = queue.listeners.map { it.prompt }

        // Still-animating old prompts are kept, and the new one is appended once. A null prompt is
        // also appended here but dropped by filterNotNull below.
        val updatedItemsData =
            currentItemsData.toMutableList().apply {
                if (!contains(data)) {
                    add(data) // adds new item to be animated when active
                }
            }

        queue.listeners.clear()

        queue.listeners.addAll(
            updatedItemsData
                .filterNotNull()
                .map { item ->
                    FadeInFadeOutAnimationItem(
                        prompt = item,
                        transition = { transitionState ->
                            val isVisible = item == data
                            val duration = if (isVisible) 150 else 75
                            val animationDelay =
                                if (isVisible && updatedItemsData.filterNotNull().size != 1) 75 else 0
                            val opacitySpec = tween<Float>(duration, animationDelay, LinearEasing)
                            val onAnimationFinish = {
                                if (item != queue.owner) {
                                    // Only entries that are no longer the owner are dropped. An
                                    // entry that becomes current again before its fade ends stays.
                                    queue.listeners.removeAll { it.prompt == item }
                                    // Removing from the plain list does not trigger recomposition
                                    // by itself, so the scope saved by the host Box is invalidated
                                    // explicitly.
                                    queue.scope?.invalidate()
                                }
                            }
                            val opacity = remember { Animatable(if (!isVisible) 1f else 0f) }
                            LaunchedEffect(isVisible) {
                                opacity.animateTo(if (isVisible) 1f else 0f, opacitySpec)
                                onAnimationFinish()
                            }
                            val scaleSpec = tween<Float>(duration, animationDelay, FastOutSlowInEasing)
                            val scale = remember { Animatable(if (isVisible) 0.8f else 1f) }
                            LaunchedEffect(isVisible) {
                                scale.animateTo(if (isVisible) 1f else 0.8f, scaleSpec)
                            }
                            Box(
                                Modifier
                                    .graphicsLayer(
                                        scaleX = scale.value,
                                        scaleY = scale.value,
                                        alpha = opacity.value
                                    )
                                    .semantics {
                                        // The accessibility dismiss action dismisses the prompt
                                        // itself and reports the action as handled.
                                        dismiss {
                                            item.dismiss()
                                            true
                                        }
                                    }
                            ) {
                                transitionState()
                            }
                        }
                    )
                }
        )
    }

    Box(modifier = modifier) {
        // Saved on every composition so that a finished fade-out can invalidate the current scope.
        queue.scope = currentRecomposeScope
        queue.listeners.forEach { item ->
            key(item.prompt) {
                // Keying on the prompt keeps each entry's remembered animations attached to that
                // prompt as the list shrinks or grows.
                item.transition { content(item.prompt!!) }
            }
        }
    }
}
