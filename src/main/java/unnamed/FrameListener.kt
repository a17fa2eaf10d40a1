package unnamed

/**
 * Listener handed to DelayedAction's frame constructor, which does not keep it.
 */
interface FrameListener
