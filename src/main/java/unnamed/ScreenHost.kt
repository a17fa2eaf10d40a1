package unnamed

/**
 * A screen that says whether it draws edge to edge, behind the system bars.
 */
interface ScreenHost {
    val isEdgeToEdge: Boolean
        get() = true
}
