@file:JvmName("ItemScope")

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/**
 * The modifier of a chat list item: it fades in and out, and moves to its new place with the
 * list's animation when bit 2 of defaults (the placement spec left at its default) is set; without
 * it the item jumps. defaults is the mask of animateItem's default arguments, as compiled callers
 * pass it (Java cannot call the synthetic animateItem$default).
 */
fun modifierOf(scope: LazyItemScope, defaults: Int): Modifier = with(scope) {
    if (defaults and 2 != 0) Modifier.animateItem() else Modifier.animateItem(placementSpec = null)
}
