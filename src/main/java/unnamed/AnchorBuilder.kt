/*
 * Hands out anchors with increasing numeric ids, records one operation object per id in a shared
 * list, and folds each step into a rolling hash kept modulo 1000000007. id() is the only allocator
 * shown: it takes nextId, appends the operation, then mixes two values into hash through
 * updateHash, in that order. VerticalAnchor and HorizontalAnchor are plain value types whose
 * equality depends only on id and index.
 */
package unnamed

import java.util.ArrayList

abstract class AnchorBuilder {
    val initialId = 1000
    val operations: ArrayList<Any> = ArrayList()
    /**
     * Starts at initialId and goes up by one on each id() call, so the first call yields id 1000
     * and the second 1001.
     */
    var nextId = initialId
    var hash = 0
    class VerticalAnchor(val id: Any, val index: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is VerticalAnchor) return false
            if (id != other.id) return false
            return index == other.index
        }

        /**
         * Combines the id hash and the index with multiplier 31, so two anchors that are equal
         * under equals always share a hash code.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + index
            return result
        }

        override fun toString(): String {
            return "VerticalAnchor(id=$id, index=$index)"
        }
    }
    class HorizontalAnchor(val id: Any, val index: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HorizontalAnchor) return false
            if (id != other.id) return false
            return index == other.index
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + index
            return result
        }

        override fun toString(): String {
            return "HorizontalAnchor(id=$id, index=$index)"
        }
    }
    fun id(): VerticalAnchor {

        // Every anchor from id() gets index 0.
        var index = 0
        val anchorId = nextId++
        val operation = DirectionalFractionLambda(anchorId)
        operations.add(operation)
        // The two updateHash calls must keep this order because the mix is not commutative: from
        // hash 0, mixing 3 gives 3, and the next step computes 3 * 1009 plus the fraction's hash.
        updateHash(3.hashCode())
        val fraction = 0.55f
        updateHash(fraction.hashCode())
        return VerticalAnchor(anchorId, index)
    }
    fun updateHash(operationHash: Int) {
        // Each call multiplies the running value by 1009, adds the new value, and reduces modulo
        // 1000000007. For example, 0 followed by 3 gives 3.
        hash = (hash * 1009 + operationHash) % 1000000007
    }
}
