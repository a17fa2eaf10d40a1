package unnamed

/**
 * A message of a conversation as the SDK hands it to the app (text, choice input, status change,
 * loading indicator, state change).
 */
interface ConversationEvent2
