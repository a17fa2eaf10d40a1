/*
 * Renders one file row of a lazy list by index. It first records whether the item scope and index
 * changed, and it skips the row when neither changed and the composer is skipping. Otherwise it
 * draws FileItem with a click adapter that is remembered across recompositions.
 */
package unnamed

import java.io.File
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

internal class FileItemsRenderer(
	private val files: List<File>,
	private val onClick: (ChatEvent2) -> Unit,
	private val scope: ChatScope
) : QuadFunction<LazyItemScope, Int, Composer, Int, Unit> {
	override fun apply(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		var dirty = changed
		if ((changed and 0xe) == 0) {
			dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
		}
		if ((changed and 0x70) == 0) {
			dirty = dirty or (if (composer.changed(index)) 32 else 16)
		}
		if ((dirty and 0x2db) == 146 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val modifier = itemScope.modifier()
			val item = files[index]
			// Remembers the adapter for as long as onClick stays the same
			composer.startReplaceableGroup(23715917)
			val invalid = composer.changed(onClick)
			var listener = composer.rememberedValue()
			// A new adapter is built on first composition or when onClick changes, so the listener
			// passed down stays the same object otherwise.
			if (invalid || listener === Composer.Empty) {
				listener = FileSourceAdapter(onClick)
				composer.updateRememberedValue(listener)
			}
			@Suppress("UNCHECKED_CAST")
			val eventListener = listener as (File) -> Unit
			composer.endReplaceableGroup()
			FileItem(modifier, item, eventListener, scope, composer, 4160)
		}
	}
}
