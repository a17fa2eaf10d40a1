package unnamed

/**
 * A node of a vector image's tree; [VectorGroup] holds a list of them as its children.
 */
abstract class VectorNode
