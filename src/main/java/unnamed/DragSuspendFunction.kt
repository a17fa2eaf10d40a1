/*
 * Runs the stored suspend block with the state's Code as its receiver.
 */
package unnamed

internal class DragSuspendFunction(
    private val state: C7.I,
    private val block: suspend f90.() -> Unit
) {
    suspend operator fun invoke(scope: s7, anchors: h90) {
        block.invoke(state.Code);
    }
}
