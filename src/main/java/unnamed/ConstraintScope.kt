/*
 * Hands out constraint references by a running index and lets modifiers attach constraint blocks
 * to them. After reset, createRef returns the same stored KeySet objects again in the same order.
 * reset also clears the inherited task and helper state.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

public class ConstraintScope : AnchorBuilder() {
    private var scopeHolder: ScopeHolder? = null
    private var nextRefIndex = 0
    private val refs = arrayListOf<KeySet>()

    public fun getScopeHolder(): ScopeHolder = scopeHolder ?: ScopeHolder().also {
        scopeHolder = it
    }

    public fun reset() {
        tasks.clear()
        helperId = helpersStartId
        helpersHashCode = 0
        nextRefIndex = 0
    }

    // reuses a previously created reference when one exists at the next index
    public fun createRef(): KeySet = getOrNull(nextRefIndex++, refs) ?: run {
        // The index is already incremented here, so the first reference is KeySet(1) but is stored
        // at position 0.
        val keySet = KeySet(nextRefIndex)
        refs.add(keySet)
        keySet
    }

    public inner class ScopeHolder

    public class ConstrainedRef(
        public val ref: KeySet,
        public val constrainBlock: PlaceableScope.() -> Unit
    ) : ConfigurationBuilder(Callbacks.NONE), ParentDataElement {
        override fun Density.create(): Any? =
            RefConstraint(ref, constrainBlock)

        /**
         * Equality and hash use only the block and ignore ref, so two refs with the same block
         * compare equal.
         */
        override fun equals(other: Any?): Boolean =
            constrainBlock == (other as? ConstrainedRef)?.constrainBlock

        override fun hashCode(): Int = constrainBlock.hashCode()
    }

    public companion object {

        @JvmStatic
        public fun Modifier.constrainAs(
            ref: KeySet,
            constrainBlock: PlaceableScope.() -> Unit
        ): Modifier = then(ConstrainedRef(ref, constrainBlock))
    }
}
