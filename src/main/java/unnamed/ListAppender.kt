package unnamed

/**
 * Adds the provider's current value to the list. Returns true if a value was appended.
 */
class ListAppender(private val provider: ValueSource) :
    ((MutableList<Any?>) -> Boolean) {

    override fun invoke(list: MutableList<Any?>): Boolean {
        // Appends the value field, not the holder; when current() is null the list is left
        // unchanged.
        return if (provider.current() != null) {
            list.add(provider.current()!!.value)
            true
        } else {
            false
        }
    }
}
