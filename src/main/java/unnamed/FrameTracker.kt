package unnamed

/**
 * Tracks rendered frames; DelayedAction's frame constructor takes one of its frames.
 */
class FrameTracker {
    class Frame
}
