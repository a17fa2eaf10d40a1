/*
 * Shared static lambdas for identity and structural equality comparison.
 */
package unnamed

object FunctionHolder {
    @JvmField
    val identityFunction: (Any?) -> Any? = { it }

    @JvmField
    val equalsFunction: (Any?, Any?) -> Boolean = { old, new -> old == new }
}
