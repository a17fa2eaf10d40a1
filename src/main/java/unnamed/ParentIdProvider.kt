/*
 * Supplies the saved "parent_id" integer, throwing when it is absent.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class ParentIdProvider(private val savedStateHandle: SavedStateHandle) : () -> Int {
    override fun invoke() = savedStateHandle.get<Int>("parent_id")!!
}
