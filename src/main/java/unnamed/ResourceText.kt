package unnamed

/**
 * The short name callers use for UiText.ResourceText.
 */
typealias ResourceText = UiText.ResourceText
