package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun VisibilityContent(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Entering fades in with the default enter transition. Exiting combines the alpha and default
    // exit transitions.
    AnimatedVisibility(
        visible = visible,
        enter = AnimationDefaults.fadeTransition() + AnimationDefaults.defaultEnterTransition(),
        exit = AnimationDefaults.alphaTransition() + AnimationDefaults.defaultExitTransition(),
        content = content
    )
}
