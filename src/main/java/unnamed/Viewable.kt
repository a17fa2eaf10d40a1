package unnamed

/**
 * An image the gallery can show; ViewImageModelFetcher loads the attachment and upload kinds.
 */
interface Viewable
