package unnamed

/**
 * The kind of a rating message of a conversation ("rating.request", "rating.comment",
 * "rating.rating", "rating.other").
 */
enum class RatingType {
    REQUEST,
    COMMENT,
    RATING,
    OTHER,
}

/** The same rating kind as RatingType: its callers use both names. */
typealias MessageType = RatingType
