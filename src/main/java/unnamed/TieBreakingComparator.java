/*
 * Comparator that uses the wrapped comparator first and, when it reports a tie, orders the two
 * SemanticsNode values by their layout nodes with ComposeNodeFactory's zOrderComparator.
 */
package unnamed;

import java.util.Comparator;

public final class TieBreakingComparator<T> implements Comparator {
    public final Comparator comparator;

    public TieBreakingComparator(Comparator comparator) {
        ComposeNodeFactory.Companion companion = ComposeNodeFactory.INSTANCE;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        int iCompare = this.comparator.compare(a, b);
        if (iCompare == 0) {
            // Reached only on ties; arguments that are not SemanticsNode throw ClassCastException
            // here.
            iCompare = ComposeNodeFactory.zOrderComparator.compare(((SemanticsNode) a).layoutNode, ((SemanticsNode) b).layoutNode);
        }
        return iCompare;
    }
}
