/*
 * A one-argument callback whose behaviour is chosen by caseIndex. In case 0, first and second are
 * a scope and an initializer: the callback fetches or creates the entry for the scope's node in
 * the given state and stores a freshly created StateEntry in it. Any other index invokes first and
 * then second as functions on the argument. The casts throw ClassCastException if the stored
 * objects do not match the chosen case.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateUpdateLambda(
    @JvmField val first: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val second: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (caseIndex) {
            0 -> {
                val compose = first as PlaceableScope
                val _scope = second as StateInitializer
                val real = state as MeasureState

                // getOrCreate is used, so an existing entry for the node is overwritten rather
                // than duplicated.
                val real2 = real.getOrCreate(compose.node)
                real2.value = (_scope.create as (Any?) -> Any?).invoke(real) as StateEntry
            }
            else -> {
                // first always runs before second for the same argument.
                currentSnapshots(state)
                registerWrite(state)
            }
        }
    }

    private fun currentSnapshots(state: Any?) {
        val currentlyPinnedSnapshots = first as (Any?) -> Any?
        currentlyPinnedSnapshots.invoke(state)
    }

    private fun registerWrite(state: Any?) {
        val registerWrite = second as (Any?) -> Any?
        registerWrite.invoke(state)
    }
}
