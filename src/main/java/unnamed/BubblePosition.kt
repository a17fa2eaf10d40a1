package unnamed

/**
 * Where a chat bubble sits in a run of grouped messages; groupPosition in BubbleShapes.kt picks it
 * and its shape follows from it.
 */
enum class BubblePosition {
    TOP,
    MIDDLE,
    BOTTOM,
    NOT_IN_GROUP,
}
