/*
 * Lets a Kotlin (Any?) -> Boolean function serve as a java.util.function.Predicate.
 */
package unnamed

import java.util.function.Predicate

internal class PredicateAdapter(private val function: (Any?) -> Boolean) : Predicate<Any?> {
  override fun test(obj: Any?): Boolean =
    function.invoke(obj)
}
