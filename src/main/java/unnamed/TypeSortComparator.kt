/*
 * Orders values in one of two ways, picked by type: with 0, two lists of ItemSelector.Item go
 * through a chain of comparison steps; with any other value, two UiNode values compare by z-index.
 * A value of the wrong kind fails at the cast.
 */
package unnamed

import java.util.Collections
import java.util.Comparator

class TypeSortComparator(private val type: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (type) {
            // Steps in order: each list's highest item by PrimaryComparator(0), then list size,
            // then each list's highest item by SecondaryComparator(0); Collections.max throws on
            // an empty list.
            0 -> {
                val s1 = a as List<ItemSelector.Item>
                val s2 = b as List<ItemSelector.Item>
                return CompareChain.Active.classify(
                    ItemSelector.Item.comparePrimary(
                        Collections.max(s1, PrimaryComparator(0)),
                        Collections.max(
                            s2,
                            PrimaryComparator(0)
                        )
                    )
                )
                    .compareInts(s1.size, s2.size).compareWith(
                        Collections.max(s1, SecondaryComparator(0)),
                        Collections.max(
                            s2,
                            SecondaryComparator(0)
                        ), SecondaryComparator(0)
                    )
                    .result()
            }

            else -> {
                // Lower z-index sorts first; equal z-index falls back to placeOrder.
                val t1 = a as UiNode
                val t2 = b as UiNode
                val z1 = t1.delegate.placement.zIndex
                val z2 = t2.delegate.placement.zIndex
                if (z1 == z2) t1.placeOrder()
                    .compareTo(
                        t2.placeOrder()
                    ) else z1.compareTo(z2)
            }
        }
    }

}
