package unnamed

/**
 * Listener of the video-call repository ([DetailDefinition.addListener]). Its callers override
 * nothing, so it declares no members.
 */
interface DetailListener
