package unnamed

class GrowableList<E>(initCap: Int = 16) : ArrayBackedList<E>() {

    init {
        // With zero capacity the shared empty array is used.
        content = if (initCap == 0) EmptyArrays.EMPTY else arrayOfNulls(initCap)
    }

    fun add(s: E) {
        @Suppress("NAME_SHADOWING") val s: Any? = s
        val len = size + 1
        // Grow by half of the current length, or to the needed length if that is larger
        if (content.size < len)
            // Example: length 10 grows to 15 on the 11th add. At length 0, 0 * 3 / 2 is 0, so the
            // array grows to 1.
            content = content.copyOf(maxOf(len, content.size * 3 / 2))
        content[size++] = s
    }
}
