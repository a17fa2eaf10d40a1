/*
 * A mutable boxed Int whose text shows the value and hex hash.
 */
package unnamed

class IntHolder(var value: Int = 0) {
    override fun toString(): String = "IntRef(element = $value)@" + hashCode().toString(16)
}
