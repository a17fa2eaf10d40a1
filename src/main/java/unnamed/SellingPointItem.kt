package unnamed

/** One of a clinic's selling points: the point itself and the text that explains it. */
data class SellingPointItem(
    val point: UiText,
    val description: UiText,
)
