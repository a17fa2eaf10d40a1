/*
 * Adapts a two-argument function returning a Number into a Comparator by converting its result to
 * Int.
 */
package unnamed

import java.util.Comparator

class FunctionComparator2(comparison: ComparisonFunction) : Comparator<Any?> {
    val comparison: (Any?, Any?) -> Any? = comparison

    override fun compare(a: Any?, b: Any?): Int = (comparison(a, b) as Number).toInt()
}
