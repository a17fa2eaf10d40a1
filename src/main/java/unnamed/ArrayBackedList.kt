package unnamed

/**
 * Base of a list kept in an array: the first [size] slots of [content] hold the elements.
 */
abstract class ArrayBackedList<E> {
    @JvmField
    var content: Array<Any?> = EmptyArrays.EMPTY

    @JvmField
    var size: Int = 0
}
