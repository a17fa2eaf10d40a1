package unnamed

/**
 * Handed to the shown queue with [QueueState.QueueVisible], so the queue can reach the controller
 * that shows it.
 */
interface QueueStateCallback
