/*
 * Compares each argument with expected using ==, so a null expected value matches only null.
 */
package unnamed

class EqualsPredicate(val expected: Any?) : (Any?) -> Boolean {
    override fun invoke(actual: Any?): Boolean = actual == expected
}
