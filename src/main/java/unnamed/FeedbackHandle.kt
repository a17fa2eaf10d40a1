package unnamed

/**
 * Handle for the chat SDK's feedback flow; CarealotImpl.createFeedbackHandle hands out a new one
 * on each call.
 */
class FeedbackHandle
