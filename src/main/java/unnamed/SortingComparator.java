package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/*
 * Compares two nodes with the given comparator; if it reports a tie, the semantics ids of the
 * nodes decide the order.
 */
public final class SortingComparator<T> implements Comparator {
   public final Comparator delegate;

   public SortingComparator(NodeComparator delegate) {
      this.delegate = delegate;
   }

   @Override
   public final int compare(Object a, Object b) {
      int comparison = this.delegate.compare(a, b);
      Integer i1;
      Integer i2;
      // On a tie, both arguments must be SemanticsNode. compareValues orders a null id before any
      // other value.
      if (comparison == 0) {
         i1 = ((SemanticsNode) a).semanticsId;
         i2 = ((SemanticsNode) b).semanticsId;
         return ComparisonsKt.compareValues(i1, i2);
      } else {
         return comparison;
      }
   }
}
