/*
 * Lets a modifier chain hold composable factories and expands them during composition.
 * composedContent appends a ComposedContent element, and rememberComposed later replaces each one
 * with the modifier its factory builds.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Modifier.composedContent(
    onError: (exception: SharedStateHolder) -> Unit,
    content: @Composable Modifier.() -> Modifier
): Modifier = this.then(ComposedContent(onError, content as Modifier.(Composer, Int) -> Modifier))

fun Composer.rememberComposed(modifier: Modifier): Modifier {
    startReplaceGroup(439770924)
    val result = resolveModifier(modifier)
    endReplaceGroup()
    return result
}

// Replaces every ComposedContent in the chain with the modifier its factory builds, recursively.
private fun Composer.resolveModifier(modifier: Modifier): Modifier {

    // A chain without ComposedContent is returned unchanged and opens no group.
    if (modifier.all { it !is ComposedContent }) return modifier

    startReplaceableGroup(1219399079)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        acc.then(
            if (element is ComposedContent) {
                @Suppress("UNCHECKED_CAST")
                val factory = element.content as Modifier.(Composer, Int) -> Modifier
                // The factory starts from an empty Modifier, and its output is resolved again
                // because it may hold more ComposedContent elements.
                resolveModifier(factory(Modifier, this, 0))
            } else {
                element
            }
        )
    }
    endReplaceableGroup()
    return result
}
