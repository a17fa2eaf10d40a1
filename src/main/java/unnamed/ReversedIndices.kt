package unnamed

/**
 * The delegate index of the element a reversed view shows at [index]; throws when [index] is not an
 * element index of [list].
 */
internal fun reverseElementIndex(index: Int, list: List<*>): Int =
    if (index in 0..list.lastIndex) list.lastIndex - index
    else throw IndexOutOfBoundsException("Element index $index must be in range [${0..list.lastIndex}].")

/**
 * The delegate position of the position [index] of a reversed view; throws when [index] is not in
 * 0..size of [list].
 */
internal fun reversePositionIndex(index: Int, list: List<*>): Int =
    if (index in 0..list.size) list.size - index
    else throw IndexOutOfBoundsException("Position index $index must be in range [${0..list.size}].")
