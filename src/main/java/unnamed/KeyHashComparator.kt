/*
 * Orders UiModel items by their order field and breaks ties by hashCode.
 */
package unnamed

import java.util.Comparator

class KeyHashComparator : Comparator<UiModel> {
    override fun compare(o1: UiModel, o2: UiModel): Int {
        val keyCompare = o1.order.compareTo(o2.order)

        return if (keyCompare == 0) o1.hashCode().compareTo(o2.hashCode())
        else keyCompare
    }
}
