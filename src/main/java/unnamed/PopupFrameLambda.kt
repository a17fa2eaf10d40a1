/*
 * A frame callback that ignores the frame time and does nothing.
 */
package unnamed

object PopupFrameLambda : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}
