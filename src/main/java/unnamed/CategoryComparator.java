/*
 * Orders CategoryEntity values by the wrapped comparator and breaks its ties on priority. The
 * casts run only on a tie, so arguments that are not CategoryEntity fail only then.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import se.elnefen.carealot.internal.data.service.entity.CategoryEntity;

public final class CategoryComparator<T> implements Comparator {
  public final Comparator delegate;

  public CategoryComparator(Comparator delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int compare(Object first, Object second) {
    // On a tie between priorities 5 and 2, compareValues(2, 5) is negative, so the priority-5
    // entity sorts first.
    int compare = delegate.compare(first, second);
    if (compare != 0) {
      return compare;
    }
    // Ties are ordered by descending priority.
    return ComparisonsKt.compareValues(
      Integer.valueOf(((CategoryEntity) second).getPriority()),
      Integer.valueOf(((CategoryEntity) first).getPriority()));
  }
}
