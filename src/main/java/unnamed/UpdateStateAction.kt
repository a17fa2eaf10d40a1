/*
 * Applies new first and second values to a shared animation state and starts a new target
 * animation when either value changed.
 */
package unnamed

class UpdateStateAction(
    @JvmField val newFirst: Number?,
    @JvmField val state: LoopingTransition.ValueState<Any, Any>,
    @JvmField val newSecond: Number?,
    @JvmField val block: TransitionSpec<Any>
) : () -> Unit {

    override fun invoke() {
        val ps = state
        // Equal values leave the state and its running job untouched, so repeated calls with
        // unchanged values do nothing.
        if (newFirst != ps.first || newSecond != ps.second) {
            ps.first = newFirst
            ps.second = newSecond
            ps.block = block
            ps.job = TargetAnimation(block, ps.scope, newFirst, newSecond, null)
            ps.owner.running.value = true
            ps.pending = false
            ps.dirty = true
        }
    }
}
