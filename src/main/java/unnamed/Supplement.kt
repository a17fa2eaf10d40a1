package unnamed

/**
 * What a child's entry asks for beyond the personal number before it can be added.
 */
sealed class Supplement {
    /**
     * The child's first and last name, entered by hand; both start empty.
     */
    data class FirstLastSupplement(
        val firstName: String = "",
        val lastName: String = "",
    ) : Supplement()
}
