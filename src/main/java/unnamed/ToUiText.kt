package unnamed

/**
 * A string resource id as text shown later.
 */
fun Int.toUiText(): UiText = UiText.ResourceText(this)

/**
 * A plain string as text shown later.
 */
fun String.toUiText(): UiText = UiText.PlainText(this)
